/*
 * Composer invocation that draws PopupKt.PopupArrow with a captured modifier, packed long,
 * alignment, two floats and content block. The flags passed on are always the constant 196609 run
 * through updateChangedFlags.
 */
package app.popup;

import kotlin.Unit;

import kp.n_2;

import lambdas.ContentBlock;

import modifiers.Modifier2;

import runtime.ComposeHelpers;
import runtime.UiComposer;

public final class TooltipPopupContent implements n_2 {
    public final Modifier2 arrowSizeDp;
    public final long arrowWidthDp;
    public final TooltipAlignment position;
    public final float arrowHeight;
    public final float offset;
    public final ContentBlock arrowSize;

    /**
     * The last int parameter is not stored, so it has no effect on the flags used later.
     */
    public TooltipPopupContent(Modifier2 modifier, long j, TooltipAlignment tooltipAlignment, float f, float f2, ContentBlock contentBlock, int i) {
        this.arrowSizeDp = modifier;
        this.arrowWidthDp = j;
        this.position = tooltipAlignment;
        this.arrowHeight = f;
        this.offset = f2;
        this.arrowSize = contentBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        int flags = ComposeHelpers.updateChangedFlags(196609);
        PopupKt.PopupArrow(this.arrowSizeDp, this.arrowWidthDp, this.position, this.arrowHeight, this.offset, this.arrowSize, composer, flags);
        return Unit.INSTANCE;
    }
}
