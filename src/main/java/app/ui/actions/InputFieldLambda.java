/*
 * Replays MediaUtils.showClickableText with ten stored values each time invoke runs. The session
 * is invoke's first argument, and the second argument is only checked to be a non-null Integer.
 */
package app.ui.actions;

import app.media.MediaUtils;

import kotlin.Unit;

import kp.a_2;

import kp.n_2;

import compose.layout.CellLayout;

import composition.ComposeHelpers;

import composition.ComposeSession;

import graphics.VectorImage;

import modifiers.Modifier2;

public final class InputFieldLambda implements n_2 {

    /**
     * value is declared first but is set from the sixth constructor parameter, imageVector, and
     * passed sixth to showClickableText. Field order here does not follow the call.
     */
    public final VectorImage value;
    public final Modifier2 state;
    public final a_2 content;
    public final CellLayout style;
    public final String label;
    public final boolean enabled;
    /**
     * minSize and maxSize are longs forwarded untouched and in that order, right before the
     * session.
     */
    public final long minSize;
    public final long maxSize;
    public final int changedFlags;
    public final int changedFlags2;

    public InputFieldLambda(Modifier2 state, a_2 content, CellLayout style, String label, boolean enabled, VectorImage imageVector, long minSize, long maxSize, int changedFlags, int changedFlags2) {
        this.state = state;
        this.content = content;
        this.style = style;
        this.label = label;
        this.enabled = enabled;
        this.value = imageVector;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        ComposeSession composerInstance = (ComposeSession) composer;
        ((Integer) changedValue).getClass();
        // changedFlags gains bit 0 before ComposeHelpers.markChangedFlags, so 4 becomes 5.
        // changedFlags2 is forwarded as stored.
        MediaUtils.showClickableText(state, content, style, label, enabled, value, minSize, maxSize, composerInstance, ComposeHelpers.markChangedFlags(changedFlags | 1), changedFlags2);
        return Unit.INSTANCE;
    }
}
