/*
 * Captures the full argument list of a labelled text field and replays it, with the composer, to
 * one of two drawing functions chosen by kind. Both branches pass the same fields in the same
 * order, so the two targets must keep matching parameter lists.
 */
package app.compose4;

import androidx.compose.ui.focus.FocusRequester;
import app.dispatch3.TextStyle;
import kp.k_2;
import kp.a_2;
import kp.n_2;
import app.modifier.Modifier2;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.service.SpeechComposablesKt;
import app.style.ButtonStyle;
import app.ui9.TextFieldHelpers;
import app.ui9.Unit;

public final class DispatchLambda2 implements n_2 {
    public final int kind;
    public final Modifier2 modifier;
    public final a_2 onClick;
    public final String label;
    public final k_2 onValueChange;
    public final n_2 placeholder;
    public final n_2 trailingIcon;
    public final ButtonStyle style;
    public final TextFieldWithButtonsStyle textFieldStyle;
    public final FocusRequester focusRequester;
    public final TextStyle textStyle;
    public final a_2 onFocus;
    public final boolean enabled;
    /**
     * These are the caller's two flag words. invoke forwards the first with bit 0x1 forced on and
     * the second as stored.
     */
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * kind is the last parameter, not the first. A value of 0 selects drawTextFieldWithLabel, and
     * any other value selects drawTextField.
     */
    public DispatchLambda2(final Modifier2 modifier, final a_2 onClick, final String label, final k_2 onValueChange, final n_2 placeholder, final n_2 trailingIcon, final ButtonStyle style, final TextFieldWithButtonsStyle textFieldStyle, final FocusRequester focusRequester, final TextStyle textStyle, final a_2 onFocus, final boolean enabled, final int changedFlags, final int changedFlags2, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
        this.label = label;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.trailingIcon = trailingIcon;
        this.style = style;
        this.textFieldStyle = textFieldStyle;
        this.focusRequester = focusRequester;
        this.textStyle = textStyle;
        this.onFocus = onFocus;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer) o;
        switch(kind) {
            case 0: {
                ((Integer) o2).getClass();
                // Bit 0x1 is set before updateChangedFlags, so a stored changedFlags of 0x30 goes
                // in as 0x31. changedFlags2 gets no such bit.
                final int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1);
                final int updateChangedFlags2 = ComposeHelpers.updateChangedFlags(this.changedFlags2);
                // Arguments are positional, and several share a type: placeholder and trailingIcon
                // share one, and onClick and onFocus share another. Swapping either pair here
                // still compiles but hands the values to the wrong parameters.
                SpeechComposablesKt.drawTextFieldWithLabel(this.modifier, this.onClick, this.label, this.onValueChange, this.placeholder, this.trailingIcon, this.style, this.textFieldStyle, this.focusRequester, this.textStyle, this.onFocus, this.enabled, composer, updateChangedFlags, updateChangedFlags2);
                break;
            }
            default: {
                ((Integer) o2).getClass();
                final int updateChangedFlags3 = ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1);
                final int updateChangedFlags4 = ComposeHelpers.updateChangedFlags(this.changedFlags2);
                TextFieldHelpers.drawTextField(this.modifier, this.onClick, this.label, this.onValueChange, this.placeholder, this.trailingIcon, this.style, this.textFieldStyle, this.focusRequester, this.textStyle, this.onFocus, this.enabled, composer, updateChangedFlags3, updateChangedFlags4);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
