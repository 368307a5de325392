/*
 * Stores the ten values of a MediaUtils.showTextButton call and replays it each time invoke runs,
 * with the session taken from invoke's first argument.
 */
package app.ui.actions;

import app.media.MediaUtils;

import kotlin.Unit;

import kp.a_2;

import kp.n_2;

import compose.layout.CellLayout;

import composition.ComposeHelpers;

import composition.ComposeSession;

import modifiers.Modifier2;

public final class TextFieldLambda implements n_2 {

    public final Modifier2 state;
    public final boolean enabled;
    public final a_2 content;
    public final CellLayout style;
    public final long size;
    public final String text;
    public final boolean singleLine;
    /**
     * trailing has the same two-argument invoke type as this class. It is handed on as the eighth
     * argument and is not invoked here.
     */
    public final n_2 trailing;
    public final int changedFlags;
    public final int changedFlags2;

    public TextFieldLambda(Modifier2 state, boolean enabled, a_2 content, CellLayout style, long size, String text, boolean singleLine, n_2 trailing, int changedFlags, int changedFlags2) {
        this.state = state;
        this.enabled = enabled;
        this.content = content;
        this.style = style;
        this.size = size;
        this.text = text;
        this.singleLine = singleLine;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        ComposeSession composerInstance = (ComposeSession) composer;
        ((Integer) changedValue).getClass();
        // Bit 0 of changedFlags is set before ComposeHelpers.markChangedFlags, so 8 becomes 9.
        // changedFlags2 is forwarded as stored, and invoke returns Unit.
        MediaUtils.showTextButton(state, enabled, content, style, size, text, singleLine, trailing, composerInstance, ComposeHelpers.markChangedFlags(changedFlags | 1), changedFlags2);
        return Unit.INSTANCE;
    }
}
