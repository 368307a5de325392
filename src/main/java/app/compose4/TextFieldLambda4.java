/*
 * Holds the inputs of a TextViewUtils.addPressGesture call and replays them on invoke. It adds the
 * composer, a converted flag word and the unchanged default mask.
 */
package app.compose4;

import androidx.compose.runtime.internal.ComposableLambda;
import kp.a_2;
import kp.n_2;
import app.modifier.Modifier2;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.ButtonColors;
import app.ui.ButtonShape;
import app.ui10.TextViewUtils;
import app.ui9.Unit;

public final class TextFieldLambda4 implements n_2 {
    public final Modifier2 modifier;
    public final a_2 onClick;
    public final n_2 content;
    public final boolean enabled;
    /**
     * hovered and pressed are adjacent booleans after enabled. rippleColor, focusedColor and
     * selectedColor are longs, split by colors. All are passed by position, so reordering compiles
     * but misroutes values.
     */
    public final boolean hovered;
    public final boolean pressed;
    public final long rippleColor;
    public final long focusedColor;
    public final ButtonColors colors;
    public final long selectedColor;
    public final ButtonShape shape;
    public final ComposableLambda indicator;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldLambda4(
            Modifier2 modifier,
            a_2 onClick,
            n_2 content,
            boolean enabled,
            boolean hovered,
            boolean pressed,
            long rippleColor,
            long focusedColor,
            ButtonColors colors,
            long selectedColor,
            ButtonShape shape,
            ComposableLambda indicator,
            int changedFlags,
            int defaultFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.content = content;
        this.enabled = enabled;
        this.hovered = hovered;
        this.pressed = pressed;
        this.rippleColor = rippleColor;
        this.focusedColor = focusedColor;
        this.colors = colors;
        this.selectedColor = selectedColor;
        this.shape = shape;
        this.indicator = indicator;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument is required to be a non-null Integer; another type or null throws
        // before anything is drawn.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 1 is ORed into changedFlags first, so 2 becomes 3 and 3 stays 3. defaultFlags is not
        // touched.
        int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        TextViewUtils.addPressGesture(
                this.modifier,
                this.onClick,
                this.content,
                this.enabled,
                this.hovered,
                this.pressed,
                this.rippleColor,
                this.focusedColor,
                this.colors,
                this.selectedColor,
                this.shape,
                this.indicator,
                composer,
                changed,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
