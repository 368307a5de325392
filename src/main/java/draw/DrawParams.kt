/*
 * Holds the mutable density, layout direction, canvas and size that CanvasDrawScope reads on every
 * call.
 */
package draw

import geometry.Size
import graphics.Canvas
import ui.density.Density
import ui.density.LayoutDirection

data class DrawParams(
    var density: Density,
    var layoutDirection: LayoutDirection,
    var canvas: Canvas,
    var size: Size
)
