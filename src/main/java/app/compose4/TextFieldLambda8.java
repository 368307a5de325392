/*
 * Stores the inputs of MediaKt.ActionButton and replays them on invoke. They include a label, a
 * click action, checked state, an icon with its size, a long tint and a text style.
 */
package app.compose4;

import kp.a_2;
import app.runtime.ComposeHelpers;
import app.ui.media.MediaKt;
import app.ui9.Unit;
import kp.n_2;

public final class TextFieldLambda8 implements n_2 {
    public final String text;
    public final a_2 onClick;
    public final v1.p_2 modifier;
    public final boolean enabled;
    /**
     * enabled and checked are adjacent booleans, so swapping them compiles but inverts their
     * meaning on screen.
     */
    public final boolean checked;
    public final i2.f_2 icon;
    public final r3.f_2 iconSize;
    public final long tint;
    public final f3.m0_2 textStyle;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldLambda8(String text,
                     a_2 onClick,
                     v1.p_2 modifier,
                     boolean enabled,
                     boolean checked,
                     i2.f_2 icon,
                     r3.f_2 iconSize,
                     long tint,
                     f3.m0_2 textStyle,
                     int changedFlags,
                     int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.icon = icon;
        this.iconSize = iconSize;
        this.tint = tint;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The composer is cast to i1.r_2 rather than Composer, so the caller must pass that type.
        i1.r_2 composer = (i1.r_2) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 1 is forced on in changedFlags, turning 4 into 5. defaultFlags is passed unchanged
        // as the last argument.
        int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        MediaKt.ActionButton(
            this.text,
            this.onClick,
            this.modifier,
                this.enabled,
                this.checked,
                this.icon,
                this.iconSize,
                this.tint,
                this.textStyle,
                composer,
                changed,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
