/*
 * Captures a ComponentUtils.ClickableListItem call and replays it with the composer on invoke. The
 * call takes a click action, enabled and selected state, three content slots, two paddings, three
 * state colors and a ColorScheme2.
 */
package app.compose4;

import kp.a_2;
import kp.n_2;
import app.modifier.Modifier2;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui.ColorScheme2;
import app.ui10.ComponentUtils;
import app.ui9.Unit;

public final class TextFieldLambda6 implements n_2 {
    public final a_2 onClick;
    public final boolean enabled;
    public final boolean selected;
    public final Modifier2 modifier;
    public final n_2 leadingContent;
    /**
     * leadingContent, headlineContent and supportingContent share one type. Their order below is
     * the only thing tying each slot to its content.
     */
    public final n_2 headlineContent;
    public final n_2 supportingContent;
    public final float horizontalPadding;
    public final float verticalPadding;
    /**
     * pressedColor, hoveredColor and focusedColor are consecutive longs, and the two paddings are
     * consecutive floats, so swaps compile silently.
     */
    public final long pressedColor;
    public final long hoveredColor;
    public final long focusedColor;
    public final ColorScheme2 colors;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public TextFieldLambda6(
            a_2 onClick,
            boolean enabled,
            boolean selected,
            Modifier2 modifier,
            n_2 leadingContent,
            n_2 headlineContent,
            n_2 supportingContent,
            float horizontalPadding,
            float verticalPadding,
            long pressedColor,
            long hoveredColor,
            long focusedColor,
            ColorScheme2 colors,
            int changedFlags,
            int changedFlags2,
            int defaultFlags) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.headlineContent = headlineContent;
        this.supportingContent = supportingContent;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.pressedColor = pressedColor;
        this.hoveredColor = hoveredColor;
        this.focusedColor = focusedColor;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument has to be a non-null Integer, or the cast or getClass throws.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Only changedFlags gets bit 1 ORed in, so 0x40 becomes 0x41. changedFlags2 is converted
        // as stored, and defaultFlags is passed unchanged.
        int changed = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        int changed1 = ComposeHelpers.updateChangedFlags(this.changedFlags2);
        ComponentUtils.ClickableListItem(
                this.onClick,
                this.enabled,
                this.selected,
                this.modifier,
                this.leadingContent,
                this.headlineContent,
                this.supportingContent,
                this.horizontalPadding,
                this.verticalPadding,
                this.pressedColor,
                this.hoveredColor,
                this.focusedColor,
                this.colors,
                composer,
                changed,
                changed1,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
