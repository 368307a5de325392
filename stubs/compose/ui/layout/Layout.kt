// Stand-in for androidx.compose.ui.layout: layout coordinates, measure policies and content
// scales as values. Nothing is measured or placed, so onGloballyPositioned keeps its callback in
// the modifier chain without calling it, and Layout composes its content as a node.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Ui
import androidx.compose.ui.Modifier
import androidx.compose.ui.ValueElement
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import v1.p_2

interface LayoutCoordinates {
    val size: IntSize
    val isAttached: Boolean
    val parentLayoutCoordinates: LayoutCoordinates?
    fun localToWindow(relativeToLocal: Offset): Offset
    fun localToRoot(relativeToLocal: Offset): Offset = localToWindow(relativeToLocal)
}

fun LayoutCoordinates.positionInWindow(): Offset = localToWindow(Offset.Zero)
fun LayoutCoordinates.positionInRoot(): Offset = localToRoot(Offset.Zero)
fun LayoutCoordinates.boundsInWindow(): Rect =
    Rect(positionInWindow(), androidx.compose.ui.geometry.Size(size.width.toFloat(), size.height.toFloat()))

/** A measure policy: a marker of how a layout would measure its children. */
interface MeasurePolicy

interface ContentScale {
    companion object {
        val Crop: ContentScale = Named("Crop")
        val Fit: ContentScale = Named("Fit")
        val FillBounds: ContentScale = Named("FillBounds")
        val FillWidth: ContentScale = Named("FillWidth")
        val FillHeight: ContentScale = Named("FillHeight")
        val Inside: ContentScale = Named("Inside")
        val None: ContentScale = Named("None")
    }

    private class Named(val name: String) : ContentScale {
        override fun toString() = name
    }
}

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): p_2 =
    v1.a_2.wrap(then(ValueElement("onGloballyPositioned", onGloballyPositioned)))

fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): p_2 =
    v1.a_2.wrap(then(ValueElement("onSizeChanged", onSizeChanged)))

fun Modifier.onPlaced(onPlaced: (LayoutCoordinates) -> Unit): p_2 =
    v1.a_2.wrap(then(ValueElement("onPlaced", onPlaced)))

/** Layout(content, modifier, measurePolicy): a node around its content. */
fun Layout(content: () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) =
    Ui.node(Composer.current(), content.javaClass.name.hashCode(), modifier, null, content, null)

fun Layout(modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) =
    Ui.node(Composer.current(), 7, modifier, null, null, null)

fun Modifier.layoutId(layoutId: Any): p_2 = v1.a_2.wrap(then(ValueElement("layoutId", layoutId)))

/** LayoutModifierKt / LayoutIdKt / OnGloballyPositionedModifierKt under R8's name: b layout, c layoutId,
 *  d onGloballyPositioned. */
class a_2 private constructor() {
    companion object {
        @JvmStatic fun b(modifier: Modifier, measure: Any?): p_2 = v1.a_2.wrap(modifier.then(ValueElement("layout", measure)))
        @JvmStatic fun c(modifier: Modifier, layoutId: Any): p_2 = modifier.layoutId(layoutId)
        @JvmStatic fun d(modifier: Modifier, onGloballyPositioned: Any?): p_2 =
            v1.a_2.wrap(modifier.then(ValueElement("onGloballyPositioned", onGloballyPositioned)))
    }
}
