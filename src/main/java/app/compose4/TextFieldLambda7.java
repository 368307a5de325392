/*
 * Captures the inputs of a text field drawn by ComposeVideoSupport.TextFieldContent, including its
 * value, change callback, keyboard actions and focus requester. It replays them with the composer
 * on invoke. The value is the one captured at construction, so a new string needs a new instance.
 */
package app.compose4;

import app.callbacks.KeyboardActions;
import app.callbacks.TextFieldSize;
import androidx.compose.ui.focus.FocusRequester;
import app.download3.ComposeVideoSupport;
import kp.k_2;
import kp.n_2;
import app.modifier.Modifier2;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.style.ButtonStyle;
import app.ui5.TextFieldColors;
import app.ui9.Unit;

public final class TextFieldLambda7 implements n_2 {
    public final Modifier2 modifier;
    public final String value;
    public final k_2 onValueChange;
    /**
     * maxLines is an int and stays separate from the flag words. It is passed fourth, between
     * onValueChange and style.
     */
    public final int maxLines;
    public final ButtonStyle style;
    public final float cornerRadius;
    public final boolean enabled;
    public final KeyboardActions keyboardActions;
    /**
     * placeholder and supportingText are both Strings, as is value. Mixing them up compiles but
     * shows the wrong text.
     */
    public final String placeholder;
    public final n_2 leadingIcon;
    public final n_2 trailingIcon;
    public final TextFieldSize textFieldSize;
    public final TextFieldColors colors;
    /**
     * singleLine, isError and enabled are booleans at different positions, so each must stay in
     * its own place in the call.
     */
    public final boolean singleLine;
    public final String supportingText;
    public final boolean isError;
    public final FocusRequester focusRequester;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public TextFieldLambda7(
            Modifier2 modifier,
            String value,
            k_2 onValueChange,
            int maxLines,
            ButtonStyle style,
            float cornerRadius,
            boolean enabled,
            KeyboardActions keyboardActions,
            String placeholder,
            n_2 leadingIcon,
            n_2 trailingIcon,
            TextFieldSize textFieldSize,
            TextFieldColors colors,
            boolean singleLine,
            String supportingText,
            boolean isError,
            FocusRequester focusRequester,
            int changedFlags,
            int changedFlags2,
            int defaultFlags) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.maxLines = maxLines;
        this.style = style;
        this.cornerRadius = cornerRadius;
        this.enabled = enabled;
        this.keyboardActions = keyboardActions;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.textFieldSize = textFieldSize;
        this.colors = colors;
        this.singleLine = singleLine;
        this.supportingText = supportingText;
        this.isError = isError;
        this.focusRequester = focusRequester;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // A null or non-Integer second argument throws at the cast or at getClass, before the
        // field is drawn.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // changedFlags has bit 1 forced on, so 0x20 becomes 0x21, while changedFlags2 is converted
        // untouched. defaultFlags goes last, as stored.
        int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        int changed1 = ComposeHelpers.updateChangedFlags(this.changedFlags2);
        ComposeVideoSupport.TextFieldContent(
                this.modifier,
                this.value,
                this.onValueChange,
                this.maxLines,
                this.style,
                this.cornerRadius,
                this.enabled,
                this.keyboardActions,
                this.placeholder,
                this.leadingIcon,
                this.trailingIcon,
                this.textFieldSize,
                this.colors,
                this.singleLine,
                this.supportingText,
                this.isError,
                this.focusRequester,
                composer,
                changed,
                changed1,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
