/*
 * Stores every argument of a slider call and, when invoked with a composer, replays them to
 * SliderUtils.drawSlider in the same order, adding the composer and the adjusted flags.
 */
package app.compose4;

import androidx.compose.runtime.internal.ComposableLambda;
import kp.k_2;
import kp.a_2;
import kp.n_2;
import app.modifier.Modifier2;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui7.SliderUtils;
import app.ui9.Unit;

public final class PickerLambda implements n_2 {
    public final Modifier2 modifier;
    public final boolean enabled;
    public final a_2 onClick;
    public final float width;
    public final float height;
    public final k_2 onSelected;
    public final boolean selected;
    public final ComposableLambda content;
    /**
     * changedFlags is forwarded with bit 0x1 set, so 6 becomes 7. defaultFlags is forwarded
     * unchanged as the last argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public PickerLambda(
            final Modifier2 modifier,
            final boolean enabled,
            final a_2 onClick,
            final float width,
            final float height,
            final k_2 onSelected,
            final boolean selected,
            final ComposableLambda content,
            final int changedFlags,
            final int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
        this.onSelected = onSelected;
        this.selected = selected;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The second invoke argument is only cast to Integer and null-checked; the flag words come
        // from the stored fields.
        final int $changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1);
        // width and height are adjacent floats, and enabled and selected are both booleans.
        // Reordering them compiles but passes the wrong values.
        SliderUtils.drawSlider(this.modifier, this.enabled, this.onClick, this.width, this.height, this.onSelected, this.selected, this.content, composer, $changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
