package app.popup

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.layout.boundsInWindow

/**
 * Works out, each time the element is placed, where a tooltip for it goes and hands that to
 * onPosition: below the element (arrow on top) when there is more room below it in the window's
 * visible frame, else above it; the offset is from the frame's centre, the arrow at the element's
 * centre.
 * (Kind 2 of the R8-merged app.browser.ui2.ActionHandler, moved into its own class; the hub hands it
 * on.)
 */
class TooltipPositionCallback(private val first: View, private val second: Function1<Any?, Any?>) : kp.k_2 {
    override fun invoke(value: Any?): Any? {
        val view = first
        val onPosition = second
        val coordinates = value as s2.z_2
        val visibleFrame = Rect()
        view.getWindowVisibleDisplayFrame(visibleFrame)
        // With bounds.left..bounds.right as the horizontal extent, left 100 and right 300 give an
        // anchor centre of 300 - 100 = 200.
        val bounds = coordinates.boundsInWindow()
        val anchorTop = bounds.top
        val top = visibleFrame.top
        // Example: a frame from 0 to 2000 with bounds.bottom at 500 leaves 1500 below. This is
        // compared with anchorTop - top to pick the side.
        val spaceBelow = visibleFrame.bottom - bounds.bottom
        val right = bounds.right
        val anchorCenterX = right - (right - bounds.left) / 2
        // This is measured from the frame's centre. A frame 1080 wide has its centre at
        // 540, so an anchor centre of 200 gives -340.
        val offsetX = anchorCenterX - visibleFrame.centerX()
        // The offset packs x into the high 32 bits and y into the low 32 bits.
        val position = if (anchorTop - top < spaceBelow) {
            // Only the low 32 bits of k() are kept. For example, offsetX -340 and k() 48
            // pack to 0xFFFFFEAC_00000030.
            val offset = (offsetX.toInt().toLong() shl 32) or
                (0xffffffffL and (coordinates.k() and 0xffffffffL).toInt().toLong())
            TooltipPopupPosition(offset, TooltipAlignment.TopCenter, anchorCenterX)
        } else {
            // Here y is negated. Masking to 32 bits keeps its sign bits out of the x word
            // in the high half.
            TooltipPopupPosition(
                (0xffffffffL and (-(coordinates.k() and 0xffffffffL).toInt()).toLong()) or
                    (offsetX.toInt().toLong() shl 32),
                TooltipAlignment.BottomCenter,
                anchorCenterX
            )
        }
        onPosition.invoke(position)
        return Unit
    }
}
