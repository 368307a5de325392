/*
 * Captures the arguments of a SelectionUiHelper.showAnimatedPanel call, including several packed
 * colors and paddings, and replays them with the composer when invoked. Nothing is computed from
 * the fields except the two flag words. Since every field is final, each instance replays the same
 * inputs every time.
 */
package app.compose4;

import androidx.compose.runtime.internal.ComposableLambda;
import kp.k_2;
import kp.a_2;
import kp.n_2;
import app.modifier.Modifier2;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.style.ButtonStyle;
import app.ui10.SelectionUiHelper;
import app.ui9.Unit;

public final class TextFieldLambda implements n_2 {
    public final Modifier2 modifier;
    public final a_2 onClick;
    public final boolean enabled;
    public final ComposableLambda leadingIcon;
    public final n_2 label;
    public final n_2 placeholder;
    public final n_2 trailingIcon;
    /**
     * There are six long color fields. contentColor sits after style rather than beside
     * containerColor, so keep the order exactly as it is passed below.
     */
    public final long containerColor;
    public final ButtonStyle style;
    public final long contentColor;
    public final long borderColor;
    public final long focusedBorderColor;
    public final long unfocusedBorderColor;
    public final long disabledColor;
    public final k_2 onValueChange;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final boolean singleLine;
    /**
     * changedFlags and changedFlags2 arrive as two separate flag words; defaultFlags rides along
     * untouched.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public TextFieldLambda(
            Modifier2 modifier,
            a_2 onClick,
            boolean enabled,
            ComposableLambda leadingIcon,
            n_2 label,
            n_2 placeholder,
            n_2 trailingIcon,
            long containerColor,
            ButtonStyle style,
            long contentColor,
            long borderColor,
            long focusedBorderColor,
            long unfocusedBorderColor,
            long disabledColor,
            k_2 onValueChange,
            float horizontalPadding,
            float verticalPadding,
            boolean singleLine,
            int changedFlags,
            int changedFlags2,
            int defaultFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.label = label;
        this.placeholder = placeholder;
        this.trailingIcon = trailingIcon;
        this.containerColor = containerColor;
        this.style = style;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.focusedBorderColor = focusedBorderColor;
        this.unfocusedBorderColor = unfocusedBorderColor;
        this.disabledColor = disabledColor;
        this.onValueChange = onValueChange;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.singleLine = singleLine;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only the first word gets bit 1 forced on before conversion: a stored changedFlags of 0
        // is passed as 1, while a changedFlags2 of 0 stays 0. The second invoke argument is cast
        // to Integer and null-checked above, and these words come from the stored fields rather
        // than from it.
        int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        int changed1 = ComposeHelpers.updateChangedFlags(this.changedFlags2);
        // Five of the colors are consecutive longs and the two paddings are consecutive floats, so
        // swapping any of them still compiles. A positional mistake only shows up on screen.
        SelectionUiHelper.showAnimatedPanel(
                this.modifier,
                this.onClick,
                this.enabled,
                this.leadingIcon,
                this.label,
                this.placeholder,
                this.trailingIcon,
                this.containerColor,
                this.style,
                this.contentColor,
                this.borderColor,
                this.focusedBorderColor,
                this.unfocusedBorderColor,
                this.disabledColor,
                this.onValueChange,
                this.horizontalPadding,
                this.verticalPadding,
                this.singleLine,
                composer,
                changed,
                changed1,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
