/*
 * Frame owned by a Pending. Resuming saves the value in result, sets the sign bit of state, and
 * calls owner.await with this frame.
 */
package app.storage;

import ap.c_2;

public final class StorageResumeD extends c_2 {
	public int state;
	public ScopeHolder entry;
	public final Pending owner;
	public Object result;

	public StorageResumeD(Pending owner, c_2 continuation) {
		super(continuation);
		this.owner = owner;
	}

 	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.state |= Integer.MIN_VALUE;
		return this.owner.await(this);
	}
}
