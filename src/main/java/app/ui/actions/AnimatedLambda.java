/*
 * Stores every argument of one AnimatedBorders.AnimatedBorderButton call and repeats that call
 * with the same values each time invoke runs. The session is taken from invoke's first argument.
 * The two stored flag words supply the trailing flag arguments, and only the first is altered.
 */
package app.ui.actions;

import app.typeface.AnimatedBorders;

import app.ui.BorderStyle;

import kotlin.Unit;

import kp.a_2;

import kp.n_2;

import composables.ComposableBlock;

import composition.ComposeHelpers;

import composition.ComposeSession;

import java.time.Duration;

import modifiers.Modifier2;

public final class AnimatedLambda implements n_2 {

    public final Modifier2 state;
    public final float minWidth;
    public final float minHeight;
    public final float elevation;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final boolean visible;
    public final BorderStyle colors;
    public final Duration duration;
    public final ComposableBlock border;
    /**
     * First flag word. invoke ORs in 1 before handing it to ComposeHelpers.markChangedFlags, so
     * bit 0 is always set: 6 becomes 7, and 7 stays 7.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public AnimatedLambda(Modifier2 state, float minWidth, float minHeight, float elevation, a_2 onClick, a_2 onLongClick, boolean visible, BorderStyle colors, Duration duration, ComposableBlock border, int changedFlags, int changedFlags2) {
        this.state = state;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.elevation = elevation;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.visible = visible;
        this.colors = colors;
        this.duration = duration;
        this.border = border;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // A first argument that is not a ComposeSession throws ClassCastException here. The next
        // line throws ClassCastException for a non-Integer and NullPointerException for null,
        // before any call is made.
        ComposeSession composerInstance = (ComposeSession) composer;
        ((Integer) changedValue).getClass();
        // Arguments go out in constructor order, with the session and the two flag words last.
        // changedFlags2 is forwarded as stored. The call's result is dropped and invoke returns
        // Unit.
        AnimatedBorders.AnimatedBorderButton(state, minWidth, minHeight, elevation, onClick, onLongClick, visible, colors, duration, border, composerInstance, ComposeHelpers.markChangedFlags(changedFlags | 1), changedFlags2);
        return Unit.INSTANCE;
    }
}
