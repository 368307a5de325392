/*
 * Adds fixed offsets to a measured size, fits width and height to the packed constraints through
 * b_2.g and b_2.f, and passes them with an empty map and placeBlock to measurer.i.l.
 */
package app.compose3

import k0.x_2
import ui.density.b_2

internal class MeasureLambda(private val measurer: x_2, private val constraints: Long, private val offsetX: Int, private val offsetY: Int) : (Int, Int, (Any?) -> Unit) -> Any? {
    override operator fun invoke(x: Int, y: Int, placeBlock: (Any?) -> Unit): Any? {
        val measuredWidth = x + offsetX
        val layoutWidth = b_2.g(measuredWidth, constraints)
        val measuredHeight = y + offsetY
        val layoutHeight = b_2.f(measuredHeight, constraints)
        return measurer.i.l(layoutWidth, layoutHeight, emptyMap(), placeBlock)
    }
}
