/*
 * When enabled is false, starts a BrowserCoroutineTask built from the repository, folder, state
 * and block on the given scope through c0_2.C with dispatcher ms.d_2.f. It then returns e0_2.a
 * without waiting for the task. When enabled is true it does nothing.
 */
package app.ui.dialogs;

import app.db.entity.BookmarksFolder;

import app.sync.BookmarksRep;

import app.ui.content.BrowserCoroutineTask;

import kotlinx.coroutines.CoroutineScope;
import fs.c0_2;
import fs.n0_2;

import i1.a1;

import uo.e0_2;

public final class DeferredHandlerAction implements kp.a_2 {

	public final boolean enabled;
	public final CoroutineScope scope;
	public final BookmarksRep repository;
	public final BookmarksFolder handler;
	public final a1 state;
	public final kp.a_2 block;

	public DeferredHandlerAction(BookmarksRep repository, CoroutineScope scope, a1 state, kp.a_2 block, BookmarksFolder task, boolean handler) {
		// The boolean parameter named handler is stored as enabled, and task is stored as the
		// handler field.
		this.enabled = handler;
		this.scope = scope;
		this.repository = repository;
		this.handler = task;
		this.state = state;
		this.block = block;
	}

	@Override
	public final Object invoke() {
		if (!this.enabled) {
			n0_2 dispatchers = n0_2.a;
			ms.d_2 dispatcher = ms.d_2.f;
			BrowserCoroutineTask continuation = new BrowserCoroutineTask(this.repository, this.handler, this.state, this.block, null, 6);
			c0_2.C(this.scope, dispatcher, null, continuation, 2);
		}
		return e0_2.a;
	}
}
