/*
 * Two-argument callback that forwards the stored Holder, time and size, along with the r_2 it
 * receives as its first argument, to android.support.v4.media.session.b_2.f, then returns e0_2.a.
 */
package animation;

import app.state.Holder;

import i1.r_2;

import kp.n_2;

import uo.e0_2;

public final class ToolbarStateUpdater implements n_2 {

	public final Holder model;
	public final long timeMillis;
	public final float size;
	public final int flags;

	public ToolbarStateUpdater(Holder Holder, long value, float size, int flags) {
		this.model = Holder;
		this.timeMillis = value;
		this.size = size;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object first, Object secondValue) {
		r_2 composer0 = (r_2) first;
		int secondIntValue = ((Integer) secondValue).intValue();
		long j = this.timeMillis;
		float f = this.size;
		// The low bit of flags is always set before i1.b_2.F transforms the value.
		int $dirty = i1.b_2.F(this.flags | 1);
		android.support.v4.media.session.b_2.f(this.model, j, f, composer0, $dirty);
		return e0_2.a;
	}
}
