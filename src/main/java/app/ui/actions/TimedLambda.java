/*
 * Replays AnimatedBorders.AnimatedBorder with six stored values each time invoke runs, taking the
 * session from invoke's first argument.
 */
package app.ui.actions;

import app.typeface.AnimatedBorders;

import app.ui.BorderSpec;

import kotlin.Unit;

import kp.n_2;

import composables.ComposableBlock;

import composition.ComposeHelpers;

import composition.ComposeSession;

import java.time.Duration;

import modifiers.Modifier2;

public final class TimedLambda implements n_2 {

    public final Modifier2 state;
    public final float width;
    public final boolean visible;
    public final BorderSpec shape;
    public final Duration duration;
    public final ComposableBlock border;

    public TimedLambda(Modifier2 state, float width, boolean visible, BorderSpec shape, Duration duration, ComposableBlock border, int changedFlags) {
        this.state = state;
        this.width = width;
        this.visible = visible;
        this.shape = shape;
        this.duration = duration;
        this.border = border;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        ComposeSession composerInstance = (ComposeSession) composer;
        ((Integer) changedValue).getClass();
        // The flag argument is built from the fixed value 196609, not from any constructor
        // argument, and no second flag word follows it.
        AnimatedBorders.AnimatedBorder(state, width, visible, shape, duration, border, composerInstance, ComposeHelpers.markChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
