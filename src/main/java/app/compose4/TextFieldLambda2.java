/*
 * Snapshot of the arguments of a TextViewUtils.clickableContainer call. When invoked with a
 * composer and an Integer, it replays them with recomputed flags. It implements
 * app.functions.Function2, so it plugs in wherever that interface is expected.
 */
package app.compose4;

import androidx.compose.ui.focus.FocusRequester;
import kp.a_2;
import kp.o_2;
import app.modifier.Modifier2;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.ButtonColors;
import app.ui.ButtonShape;
import app.ui10.TextViewUtils;
import app.ui9.Unit;

public final class TextFieldLambda2 implements app.functions.Function2 {
    public final Modifier2 modifier;
    public final a_2 onClick;
    public final boolean enabled;
    /**
     * enabled, isFocused, isPressed and selected are all booleans, and indicationColor,
     * focusedColor and selectedColor are all longs. The argument list below therefore relies
     * purely on position.
     */
    public final boolean isFocused;
    public final boolean isPressed;
    public final FocusRequester focusRequester;
    public final long indicationColor;
    public final long focusedColor;
    public final ButtonColors colors;
    public final boolean selected;
    public final long selectedColor;
    public final ButtonShape shape;
    public final o_2 content;
    /**
     * Two flag words plus defaultFlags. invoke sets bit 1 on changedFlags only, so 0x10 becomes
     * 0x11, and passes defaultFlags as it is.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public TextFieldLambda2(
            Modifier2 modifier,
            a_2 onClick,
            boolean enabled,
            boolean isFocused,
            boolean isPressed,
            FocusRequester focusRequester,
            long indicationColor,
            long focusedColor,
            ButtonColors colors,
            boolean selected,
            long selectedColor,
            ButtonShape shape,
            o_2 content,
            int changedFlags,
            int changedFlags2,
            int defaultFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.isFocused = isFocused;
        this.isPressed = isPressed;
        this.focusRequester = focusRequester;
        this.indicationColor = indicationColor;
        this.focusedColor = focusedColor;
        this.colors = colors;
        this.selected = selected;
        this.selectedColor = selectedColor;
        this.shape = shape;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument must be a non-null Integer: the cast throws ClassCastException for
        // another type, and getClass throws NullPointerException on null.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        int changed1 = ComposeHelpers.updateChangedFlags(this.changedFlags2);
        TextViewUtils.clickableContainer(
                this.modifier,
                this.onClick,
                this.enabled,
                this.isFocused,
                this.isPressed,
                this.focusRequester,
                this.indicationColor,
                this.focusedColor,
                this.colors,
                this.selected,
                this.selectedColor,
                this.shape,
                this.content,
                composer,
                changed,
                changed1,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
