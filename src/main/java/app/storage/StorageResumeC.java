/*
 * When resumed, saves the value in result, sets the sign bit of state, and re-enters the owner's
 * processPending with a null argument and this frame.
 */
package app.storage;

import ap.c_2;

public final class StorageResumeC extends c_2 {
	public int state;
	public Pending entry;
	public final ScopeHolder owner;
	public Object result;

	public StorageResumeC(ScopeHolder owner, c_2 continuation) {
		super(continuation);

		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.state |= Integer.MIN_VALUE;
		return this.owner.processPending(null, this);
	}
}
