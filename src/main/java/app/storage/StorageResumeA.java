/*
 * Coroutine frame that re-enters ScopeHolder.resolveFileEntries for its owner. Its invokeSuspend
 * saves the incoming value in result, sets the sign bit of state, and passes this frame along with
 * six null arguments.
 */
package app.storage;

import ap.c_2;

import app.entries.FileEntry;

import app.request.Request;
import app.request.Target;

import app.request2.Session;
import app.request2.Source;

public final class StorageResumeA extends c_2 {

	public final ScopeHolder owner;
	public int state;
	public Object result;
	public Request request;
	public Source source;
	public Session session;
	public Target target;
	public int retryCount;
	public Object pendingValue;
	public FileEntry entry;

	public StorageResumeA(ScopeHolder owner, c_2 continuation) {
		super(continuation);

		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The OR leaves the lower bits of state unchanged, and setting the bit again has no
		// further effect.
		this.state |= Integer.MIN_VALUE;

		return ScopeHolder.resolveFileEntries(this.owner, null, null, null, null, null, null, this);
	}
}
