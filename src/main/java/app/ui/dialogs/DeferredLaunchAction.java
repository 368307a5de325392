/*
 * Launches a LaunchBlock over the bookmark, both a1 values, the repository, callback and block,
 * but only when enabled is false. It runs on the stored scope through c0_2.C with dispatcher
 * ms.d_2.f. The call returns e0_2.a at once, without waiting for the launched work.
 */
package app.ui.dialogs;

import app.data.LaunchBlock;

import app.db.entity.Bookmark;

import app.sync.BookmarksRep;

import kotlinx.coroutines.CoroutineScope;
import fs.c0_2;
import fs.n0_2;

import i1.a1;

import uo.e0_2;

public final class DeferredLaunchAction implements kp.a_2 {

	public final boolean enabled;
	public final CoroutineScope scope;
	public final Bookmark action;
	public final a1 first;
	public final a1 second;
	public final BookmarksRep repository;
	public final kp.k_2 callback;
	public final kp.a_2 block;

	public DeferredLaunchAction(BookmarksRep bookmarksRep, CoroutineScope scope, a1 first, a1 second, kp.a_2 block, kp.k_2 callback, Bookmark bookmark, boolean needsDivider) {
		// The enabled field takes the needsDivider argument, so passing true makes invoke do
		// nothing but return e0_2.a.
		this.enabled = needsDivider;
		this.scope = scope;
		this.action = bookmark;
		this.first = first;
		this.second = second;
		this.repository = bookmarksRep;
		this.callback = callback;
		this.block = block;
	}


	@Override
	public final Object invoke() {
		if (!this.enabled) {
			n0_2 dispatchers = n0_2.a;
			ms.d_2 dispatcher = ms.d_2.f;
			LaunchBlock launchBlock = new LaunchBlock(this.action, this.first, this.second, this.repository, this.callback, this.block, null);
			c0_2.C(this.scope, dispatcher, null, launchBlock, 2);
		}
		return e0_2.a;
	}

}
