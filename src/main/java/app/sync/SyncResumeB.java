package app.sync;

import ap.c_2;

import app.database.BookmarkDao;

public final class SyncResumeB extends c_2 {

	public final BookmarksRep owner;
	public BookmarkDao entry;
	public int state;
	public Object result;

	public SyncResumeB(BookmarksRep owner, c_2 continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit of state, then re-enters observeCurrentFolder with a null first
		// argument and this frame.
		this.state |= Integer.MIN_VALUE;

		return this.owner.observeCurrentFolder(null, this);
	}
}
