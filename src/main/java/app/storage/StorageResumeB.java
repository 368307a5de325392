/*
 * Coroutine frame for executeTargetRequest. On resume it keeps the incoming value in result, sets
 * the sign bit of flags, and calls the owner's executeTargetRequest with five nulls and this
 * frame.
 */
package app.storage;

import ap.c_2;

import app.request.Request;
import app.request.Target;

import app.request2.Session;
import app.request2.Source;

public final class StorageResumeB extends c_2 {

	public final ScopeHolder owner;
	public Target target;
	public Source source;
	public Request request;
	public Object pendingValue;
	public Session session;
	public int retryCount;
	public Object result;
	public int flags;

	public StorageResumeB(ScopeHolder owner, c_2 continuation) {
		super(continuation);
		this.owner = owner;
	}


	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.flags |= Integer.MIN_VALUE;
		return this.owner.executeTargetRequest(null, null, null, null, null, this);
	}
}
