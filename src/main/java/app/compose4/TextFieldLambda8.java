package app.compose4;

import app.dispatch3.TextStyle;
import kp.a_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.modifier.Modifier2;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.media.MediaKt;
import app.ui9.Unit;
import app.ui.density.Density;
import kp.n_2;

/**
 * Captures one ActionButton call and repeats it with the supplied composer on each invoke; text is
 * fixed at construction.
 */
public final class TextFieldLambda8 implements n_2 {
    public final String text;
    public final a_2 onClick;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final boolean checked;
    public final ImageVector icon;
    public final Density iconSize;
    public final long tint;
    public final TextStyle textStyle;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldLambda8(String text,
                     a_2 onClick,
                     Modifier2 modifier,
                     boolean enabled,
                     boolean checked,
                     ImageVector icon,
                     Density iconSize,
                     long tint,
                     TextStyle textStyle,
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
        // A null or non-Integer second argument makes the cast throw; the value is ignored.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is set before the update; defaultFlags is forwarded as stored.
        int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        // enabled and checked are adjacent booleans, so swapping them still compiles.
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
