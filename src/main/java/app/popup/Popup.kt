/*
 * Shows tooltip-style popups with a triangular arrow aimed at a point in the window. AnchoredPopup
 * turns a TooltipPopupPosition into an alignment and a vertical shift, builds a
 * TooltipPositionProvider and hosts PopupArrow inside a Popup. The provider reports the arrow's x
 * back through a float state, and reading that state recomposes PopupArrow so the arrow moves.
 * onRootPositioned reports a node's position in screen coordinates by adding the root view's
 * screen location to its window position.
 */
package app.popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt

private val initPopup = run {
    Color(0xFF4A4D4B)
    Color(0xFF838B8E)
}

/**
 * Draws content on its background with a triangle drawn behind it, apex at x = arrowWidth measured
 * from this box's left edge; the pixel size of arrowHalfWidth is both the half-base and the height
 * of the triangle, and a zero or negative arrowWidth draws no arrow.
 */
@Composable
fun PopupArrow(
    modifier: Modifier,
    color: Color,
    alignment: TooltipAlignment,
    arrowHalfWidth: Dp,
    arrowWidth: Float,
    content: @Composable () -> Unit
) {
    val arrowSizePx = with(LocalDensity.current) { arrowHalfWidth.toPx() }
    Box(
        modifier.drawBehind {
            if (arrowWidth > 0f) {
                val path = Path()
                // Only TopCenter puts the arrow on the top edge; every other alignment puts it on
                // the bottom edge.
                if (alignment == TooltipAlignment.TopCenter) {
                    // Triangle pointing up above the top edge
                    val start = Offset(arrowWidth, 0f)
                    path.moveTo(start.x, start.y)
                    path.lineTo(start.x - arrowSizePx, start.y)
                    path.lineTo(start.x, start.y - arrowSizePx)
                    path.lineTo(start.x + arrowSizePx, start.y)
                    path.lineTo(start.x, start.y)
                } else {
                    // Triangle pointing down below the bottom edge
                    val start = Offset(arrowWidth, size.height)
                    path.moveTo(start.x, start.y)
                    path.lineTo(start.x + arrowSizePx, start.y)
                    path.lineTo(start.x, start.y + arrowSizePx)
                    path.lineTo(start.x - arrowSizePx, start.y)
                    path.lineTo(start.x, start.y)
                }
                drawPath(path, color)
                path.reset()
            }
        }
    ) {
        content()
    }
}

@Composable
fun AnchoredPopup(
    position: TooltipPopupPosition,
    shape: Shape = MaterialTheme.shapes.c,
    color: Color,
    arrowSize: Dp = 4.dp,
    padding: Dp = 16.dp,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    // paddingPx becomes the provider's edge margin, so the arrow x it reports is measured from the
    // padded box rather than from the popup's own left edge.
    val paddingPx = with(LocalDensity.current) { padding.toPx() }
    // Seeded from position.centerPositionX. The position provider overwrites it after each placement,
    // which redraws the arrow.
    val arrowOffset = remember { mutableFloatStateOf(position.centerPositionX) }
    // Vertical shift of three arrow sizes; its direction depends on the arrow side
    val shift = with(LocalDensity.current) { arrowSize.toPx() }.roundToInt() * 3
    // Ordinal 0 aligns the popup by its top center and moves it up by shift, ordinal 1 aligns by
    // its bottom center and moves it down, and any other ordinal throws; for example 4.dp at a
    // density of 2 gives 8 px and a shift of 24 px.
    val alignment: Alignment
    val offset: IntOffset
    when (position.alignment.ordinal) {
        0 -> {
            alignment = Alignment.TopCenter
            offset = IntOffset(IntOffset(position.offset).x, IntOffset(position.offset).y - shift)
        }
        1 -> {
            alignment = Alignment.BottomCenter
            offset = IntOffset(IntOffset(position.offset).x, IntOffset(position.offset).y + shift)
        }
        else -> throw NoWhenBranchMatchedException()
    }
    // Rebuilt only when alignment or offset changes. A new position.centerPositionX or padding alone
    // keeps the earlier provider.
    val positionProvider = remember(alignment, offset) {
        // The provider's callback writes arrowOffset during placement, after the popup is
        // measured. The offset above is passed as the provider's extra shift, centerPositionX as
        // the x to point at, and paddingPx as its margin.
        TooltipPositionProvider(alignment, offset, position.centerPositionX, paddingPx) {
            arrowOffset.floatValue = it
        }
    }
    // With dismissOnBackPress off, back presses never reach onDismissRequest; the other dismiss
    // triggers keep Popup's defaults.
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(dismissOnBackPress = false)
    ) {
        // The horizontal padding is the same gap the provider keeps from the window edges, and
        // arrowOffset.floatValue is read here so every provider update redraws the arrow.
        PopupArrow(
            Modifier
                .padding(horizontal = padding)
                .background(color, shape),
            color,
            position.alignment,
            arrowSize,
            arrowOffset.floatValue
        ) {
            content()
        }
    }
}

@Composable
fun Modifier.onRootPositioned(onPositionChanged: (Offset) -> Unit): Modifier {
    val rootView = LocalView.current.rootView
    val callback = remember(rootView) {
        { coordinates: LayoutCoordinates ->
            val rootLocation = IntArray(2)
            // getLocationOnScreen fills rootLocation with the root view's screen x and y; adding
            // them turns a window position into a screen one, e.g. (10, 20) in a root at (0, 80)
            // gives (10, 100).
            rootView.getLocationOnScreen(rootLocation)
            val positionInWindow = coordinates.positionInWindow()
            onPositionChanged(
                Offset(positionInWindow.x + rootLocation[0], positionInWindow.y + rootLocation[1])
            )
        }
    }
    return onGloballyPositioned(callback)
}
