package app.sync;

import ap.c_2;

public final class SyncResumeA extends c_2 {

	public final BookmarksRep owner;
	public int state;
	public BookmarkFolderRequest entry;
	public Object result;

	public SyncResumeA(BookmarksRep owner, c_2 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit of state, then re-enters getOrStartLoader with a null first
		// argument and this frame.
		this.state |= Integer.MIN_VALUE;
		return this.owner.getOrStartLoader(null, this);
	}
}
