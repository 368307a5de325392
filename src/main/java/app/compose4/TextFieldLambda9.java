/*
 * Holds the many settings of ComposeHelpers.animatedClickable and replays them with the composer
 * on invoke. The settings run from the scale range and radius to the click count, long-press
 * duration and drag threshold.
 */
package app.compose4;

import androidx.compose.runtime.internal.ComposableLambda;
import compose.layout.GridCells;
import androidx.compose.ui.focus.FocusRequester;
import kp.k_2;
import kp.a_2;
import kp.n_2;
import app.modifier.Modifier2;
import app.runtime.Composer;
import app.style.ButtonStyle;
import app.ui5.InteractionSourceHolder;
import app.ui9.ComposeHelpers;
import app.ui9.Unit;

public final class TextFieldLambda9 implements n_2 {
    public final Modifier2 modifier;
    public final boolean enabled;
    public final a_2 onClick;
    public final FocusRequester focusRequester;
    /**
     * minScale, maxScale, radius and dragThreshold are all floats, so their positions below are
     * the only thing keeping them apart.
     */
    public final float minScale;
    public final float maxScale;
    public final float radius;
    public final boolean focusable;
    public final ButtonStyle style;
    /**
     * maxClicks is an int, while longPressDuration and rippleColor are longs. They are not
     * adjacent, but swapping those two still compiles.
     */
    public final int maxClicks;
    public final long longPressDuration;
    public final float dragThreshold;
    public final long rippleColor;
    public final InteractionSourceHolder interactionSource;
    public final GridCells gridCells;
    public final k_2 onSelect;
    public final ComposableLambda content;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldLambda9(
            final Modifier2 modifier,
            final boolean enabled,
            final a_2 onClick,
            final FocusRequester focusRequester,
            final float minScale,
            final float maxScale,
            final float radius,
            final boolean focusable,
            final ButtonStyle style,
            final int maxClicks,
            final long longPressDuration,
            final float dragThreshold,
            final long rippleColor,
            final InteractionSourceHolder interactionSource,
            final GridCells gridCells,
            final k_2 onSelect,
            final ComposableLambda content,
            final int changedFlags,
            final int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.focusRequester = focusRequester;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.radius = radius;
        this.focusable = focusable;
        this.style = style;
        this.maxClicks = maxClicks;
        this.longPressDuration = longPressDuration;
        this.dragThreshold = dragThreshold;
        this.rippleColor = rippleColor;
        this.interactionSource = interactionSource;
        this.gridCells = gridCells;
        this.onSelect = onSelect;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second argument must be a non-null Integer, or invoke throws before any flags are
        // computed.
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Two classes named ComposeHelpers are in play. The imported one from app.ui9 supplies
        // animatedClickable, while updateChangedFlags is reached through the fully qualified
        // app.runtime name. Bit 1 is ORed in first, so 10 becomes 11.
        final int $changed = app.runtime.ComposeHelpers.updateChangedFlags(this.changedFlags | 0x1);
        ComposeHelpers.animatedClickable(this.modifier, this.enabled, this.onClick, this.focusRequester, this.minScale, this.maxScale, this.radius, this.focusable, this.style, this.maxClicks, this.longPressDuration, this.dragThreshold, this.rippleColor, this.interactionSource, this.gridCells, this.onSelect, this.content, composer, $changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
