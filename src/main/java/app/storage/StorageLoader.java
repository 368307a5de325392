/*
 * Coroutine frame for AppHelpers.loadEntries. Its invokeSuspend stores the value it is resumed
 * with in result, sets the sign bit of flags, and calls loadEntries again with four null arguments
 * and this frame.
 */
package app.storage;

import java.util.List;

import app.request.Target;

import app.request2.Session;
import app.request2.Source;

import app.support.AppHelpers;

public final class StorageLoader extends ap.c_2 {

	public Source source;
	public List items;
	public Session session;
	public Target target;
	public Entry entry;
	public int index;
	public int count;
	public Object result;
	public int flags;

	public StorageLoader(kotlin.coroutines.Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.flags = this.flags | Integer.MIN_VALUE;
		return AppHelpers.loadEntries(null, null, null, null, this);
	}

}
