/*
 * Stores the twelve values of one FileSizes.showFileSizeText call and replays it each time invoke
 * runs, using invoke's first argument as the session. The second argument is only checked to be a
 * non-null Integer. The flag words come from the fields, not from that argument.
 */
package app.ui.actions;

import app.dispatch.FocusHandle;

import app.ui.ButtonShape;

import app.ui.ButtonStyle;

import kotlin.Unit;

import kp.a_2;

import kp.n_2;

import composables.ComposableBlock;

import composition.ComposeHelpers;

import composition.ComposeSession;

import modifiers.Modifier2;

import sizes.FileSizes;

public final class ButtonLambda implements n_2 {

    public final Modifier2 state;
    public final a_2 content;
    public final boolean enabled;
    public final boolean checked;
    public final boolean pressed;
    public final FocusHandle colors;
    public final ButtonStyle modifier;
    /**
     * duration is a plain long, not a java.time value, and reaches showFileSizeText unchanged as
     * its eighth argument.
     */
    public final long duration;
    public final ButtonShape shape;
    public final ComposableBlock border;
    public final int changedFlags;
    public final int changedFlags2;

    public ButtonLambda(Modifier2 state, a_2 content, boolean enabled, boolean checked, boolean pressed, FocusHandle colors, ButtonStyle modifier, long duration, ButtonShape shape, ComposableBlock border, int changedFlags, int changedFlags2) {
        this.state = state;
        this.content = content;
        this.enabled = enabled;
        this.checked = checked;
        this.pressed = pressed;
        this.colors = colors;
        this.modifier = modifier;
        this.duration = duration;
        this.shape = shape;
        this.border = border;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // The session cast throws ClassCastException for any other type. The following line
        // rejects a null or non-Integer second argument.
        ComposeSession composerInstance = (ComposeSession) composer;
        ((Integer) changedValue).getClass();
        // Only changedFlags is altered: bit 0 is set before ComposeHelpers.markChangedFlags, so 0
        // becomes 1. changedFlags2 goes through as stored.
        FileSizes.showFileSizeText(state, content, enabled, checked, pressed, colors, modifier, duration, shape, border, composerInstance, ComposeHelpers.markChangedFlags(changedFlags | 1), changedFlags2);
        return Unit.INSTANCE;
    }
}
