/*
 * Positions a tooltip popup and reports where its arrow belongs. Vertically it puts the popup's
 * alignment point on the anchor's and adds the anchorSize shift. Horizontally it centers the popup
 * on mainSize when it fits; otherwise it centers it in the window or pins it to an edge, keeping
 * arrowSize as a margin. Each branch calls onArrowPositioned with the arrow x relative to the
 * padded box before returning.
 */
package app.popup

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.unit.center

class TooltipPositionProvider(
    private val alignment: Alignment,
    private val anchorSize: IntOffset,
    private val mainSize: Float,
    private val arrowSize: Float,
    private val onArrowPositioned: (Float) -> Unit,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // With TopCenter, align is (anchor width / 2, 0) and alignToCenter is (popup width / 2,
        // 0), so their difference puts the popup's top center on the anchor's; the branches below
        // use only the resulting y.
        val align = alignment.align(
            size = IntSize(0, 0),
            space = IntSize(anchorBounds.width, anchorBounds.height),
            layoutDirection = layoutDirection
        )
        val alignToCenter = alignment.align(IntSize(0, 0), popupContentSize, layoutDirection)
        var offset = IntOffset(anchorBounds.left, anchorBounds.top)
        offset = offset + align
        offset = offset - alignToCenter
        // The extra shift's x is mirrored in right-to-left layouts, while its y is kept.
        offset = offset + IntOffset(
            if (layoutDirection == LayoutDirection.Ltr) anchorSize.x else -anchorSize.x, anchorSize.y
        )

        // leftSpace and rightSpace are the room between mainSize and each margin.
        val leftSpace = mainSize - arrowSize
        val windowWidth = windowSize.width.toFloat()
        val rightSpace = windowWidth - mainSize - arrowSize
        val halfWidth = popupContentSize.center.x
        val margins = 2 * arrowSize
        val maxWidth = windowWidth - margins
        val floatHalfWidth = halfWidth.toFloat()

        // Enough room on both sides: center the popup on the arrow
        if (floatHalfWidth <= leftSpace && floatHalfWidth <= rightSpace) {
            onArrowPositioned(floatHalfWidth - arrowSize)
            return IntOffset(mainSize.toInt() - halfWidth, offset.y)
        }
        // Popup is about as wide as the window: center it in the window
        if (popupContentSize.width >= maxWidth) {
            val centered = IntOffset(windowSize.center.x - halfWidth, offset.y)
            onArrowPositioned(mainSize - centered.x - arrowSize)
            return centered
        }
        // Would overflow on the right: stick to the right edge
        if (floatHalfWidth > rightSpace) {
            // Example: mainSize 900, window 1080, margin 40, popup 600 wide; rightSpace is 140,
            // the popup starts at 480 and the arrow x is 380, so 480 + 40 + 380 lands on 900.
            onArrowPositioned(floatHalfWidth - rightSpace + floatHalfWidth - margins)
            return IntOffset((windowWidth - 2 * floatHalfWidth).toInt(), offset.y)
        }
        // Would overflow on the left: stick to the left edge
        if (floatHalfWidth > leftSpace) {
            // The popup starts at 0 and its box at the margin, so the arrow x is leftSpace;
            // mainSize 100 with margin 40 gives 60.
            onArrowPositioned(leftSpace)
            return IntOffset(0, offset.y)
        }
        onArrowPositioned(mainSize)
        return offset
    }
}
