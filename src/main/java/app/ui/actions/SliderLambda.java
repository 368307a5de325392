/*
 * Holds eleven values for one FileSizes.showFileSizeRow call and repeats the call whenever invoke
 * runs, taking the session from invoke's first argument.
 */
package app.ui.actions;

import app.dispatch.FocusHandle;

import app.ui.ButtonStyle;

import kotlin.Unit;

import kp.a_2;

import kp.n_2;

import composition.ComposeHelpers;

import composition.ComposeSession;

import graphics.VectorImage;

import modifiers.Modifier2;

import sizes.FileSizes;

public final class SliderLambda implements n_2 {

    public final Modifier2 state;
    public final a_2 content;
    public final VectorImage value;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean selected;
    /**
     * colors stores the focusRequester parameter and modifier stores the buttonColors parameter.
     * They reach showFileSizeRow in that order, as the seventh and eighth arguments.
     */
    public final FocusHandle colors;
    public final ButtonStyle modifier;
    public final long extent;
    public final int changedFlags;
    public final int changedFlags2;

    public SliderLambda(Modifier2 state, a_2 content, VectorImage imageVector, boolean enabled, boolean readOnly, boolean selected, FocusHandle focusRequester, ButtonStyle buttonColors, long extent, int changedFlags, int changedFlags2) {
        this.state = state;
        this.content = content;
        this.value = imageVector;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.selected = selected;
        this.colors = focusRequester;
        this.modifier = buttonColors;
        this.extent = extent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // The session cast throws ClassCastException for another type. The second argument must be
        // a non-null Integer or the next line throws.
        ComposeSession composerInstance = (ComposeSession) composer;
        ((Integer) changedValue).getClass();
        // Bit 0 of changedFlags is set before markChangedFlags, and changedFlags2 is untouched.
        // The call's result is discarded and invoke yields Unit.
        FileSizes.showFileSizeRow(state, content, value, enabled, readOnly, selected, colors, modifier, extent, composerInstance, ComposeHelpers.markChangedFlags(changedFlags | 1), changedFlags2);
        return Unit.INSTANCE;
    }
}
