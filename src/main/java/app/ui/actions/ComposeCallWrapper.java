/*
 * Replays a ComposeUtil.SearchField call with seven stored values each time invoke runs, taking
 * the session from invoke's first argument.
 */
package app.ui.actions;

import aa.e_2;

import kotlin.Unit;

import kp.a_2;

import kp.n_2;

import i1.b_2;

import i1.r_2;

import app.util.ComposeUtil;

import v1.p_2;

public final class ComposeCallWrapper implements n_2 {

    public final p_2 state;
    public final boolean enabled;
    public final a_2 content;
    public final e_2 modifier;
    public final long extent;
    public final int changedFlags;
    public final int changedFlags2;

    public ComposeCallWrapper(p_2 state, boolean enabled, a_2 content, e_2 modifier, long extent, int changedFlags, int changedFlags2) {
        this.state = state;
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
        this.extent = extent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // Unlike the other wrappers here, the session is cast to r_2, and the first flag word,
        // with bit 0 set, goes through b_2.F rather than ComposeHelpers.markChangedFlags. A
        // session of another type throws ClassCastException.
        r_2 composerInstance = (r_2) composer;
        ((Integer) changedValue).getClass();
        ComposeUtil.SearchField(state, enabled, content, modifier, extent, composerInstance, b_2.F(changedFlags | 1), changedFlags2);
        return Unit.INSTANCE;
    }
}
