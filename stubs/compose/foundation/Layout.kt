// Stand-in for androidx.compose.foundation.layout in its plain form: Box, Row, Column, Spacer and
// the layout modifiers. Each layout is a node of the stand-in's tree that runs its content; the
// modifiers pass through, since nothing is measured.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Ui
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import v1.p_2

interface BoxScope {
    fun Modifier.align(alignment: Alignment): p_2 = v1.a_2.wrap(this)
    fun Modifier.matchParentSize(): p_2 = v1.a_2.wrap(this)
}

/** What Row and Column content share: weight. */
interface WeightScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): p_2 = v1.a_2.wrap(this)
}

interface RowScope : WeightScope {
    fun Modifier.align(alignment: Alignment.Vertical): p_2 = v1.a_2.wrap(this)
}

interface ColumnScope : WeightScope {
    fun Modifier.align(alignment: Alignment.Horizontal): p_2 = v1.a_2.wrap(this)
}

interface PaddingValues

fun PaddingValues(all: Dp): PaddingValues = g0.a1(all.value, all.value, all.value, all.value)
fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): PaddingValues =
    g0.a1(horizontal.value, vertical.value, horizontal.value, vertical.value)
fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): PaddingValues =
    g0.a1(start.value, top.value, end.value, bottom.value)

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    private class Named(val name: String) : HorizontalOrVertical {
        override fun toString() = name
    }

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceAround: HorizontalOrVertical = Named("SpaceAround")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy")
    fun spacedBy(space: Dp, alignment: Any?): HorizontalOrVertical = Named("spacedBy")
}

private fun layout(key: Int, modifier: Modifier, scope: Any?, content: Any?) =
    Ui.node(Composer.current(), if (content != null) content.javaClass.name.hashCode() else key, modifier, null, content, scope)

fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxScope.() -> Unit = {},
) = layout(1, modifier, b_2.a, content)

fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit,
) = layout(2, modifier, g0.ScopeInstance, content)

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit,
) = layout(3, modifier, g0.ScopeInstance, content)

fun Spacer(modifier: Modifier) = layout(4, modifier, null, null)

private fun Modifier.same(): p_2 = v1.a_2.wrap(this)

fun Modifier.padding(all: Dp): p_2 = same()
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): p_2 = same()
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): p_2 = same()
fun Modifier.padding(paddingValues: PaddingValues): p_2 = same()
fun Modifier.fillMaxSize(fraction: Float = 1f): p_2 = same()
fun Modifier.fillMaxWidth(fraction: Float = 1f): p_2 = same()
fun Modifier.fillMaxHeight(fraction: Float = 1f): p_2 = same()
fun Modifier.size(size: Dp): p_2 = same()
fun Modifier.size(width: Dp, height: Dp): p_2 = same()
fun Modifier.width(width: Dp): p_2 = same()
fun Modifier.height(height: Dp): p_2 = same()
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): p_2 = same()
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): p_2 = same()
fun Modifier.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified): p_2 = same()
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): p_2 = same()
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false): p_2 = same()
fun Modifier.wrapContentWidth(): p_2 = same()
fun Modifier.wrapContentHeight(): p_2 = same()
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): p_2 = same()
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): p_2 = same()
fun Modifier.offset(offset: Any?): p_2 = same()
fun Modifier.requiredSize(size: Dp): p_2 = same()
fun Modifier.statusBarsPadding(): p_2 = same()
fun Modifier.navigationBarsPadding(): p_2 = same()
fun Modifier.systemBarsPadding(): p_2 = same()
fun Modifier.imePadding(): p_2 = same()

/** The layout elements the lowered code builds directly: markers, nothing is measured. */
class LayoutWeightElement(val weight: Float, val fill: Boolean) : androidx.compose.ui.ModifierElement("weight")
class HorizontalAlignElement(val alignment: Any?) : androidx.compose.ui.ModifierElement("align")
class VerticalAlignElement(val alignment: Any? = null) : androidx.compose.ui.ModifierElement("align")
class FillElement(val direction: Any?, val fraction: Float) : androidx.compose.ui.ModifierElement("fill")

/** BoxScopeInstance: the scope of Box content. */
object BoxScopeInstance : BoxScope

/** The measure policies the lowered layout calls build: markers, nothing is measured. */
fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): androidx.compose.ui.layout.MeasurePolicy =
    g0.n_2.d(alignment, propagateMinConstraints)

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): androidx.compose.ui.layout.MeasurePolicy =
    compose.layout.v_2()

fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): androidx.compose.ui.layout.MeasurePolicy =
    compose.layout.f1_2()

annotation class ExperimentalLayoutApi

interface FlowRowScope : RowScope

object FlowRowScopeInstance : FlowRowScope

fun FlowRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    maxItemsInEachRow: Int = Int.MAX_VALUE,
    content: FlowRowScope.() -> Unit,
) = layout(8, modifier, FlowRowScopeInstance, content)

/** The scope of BoxWithConstraints content: the constraints are unbounded, since nothing is measured. */
interface BoxWithConstraintsScope : BoxScope {
    val minWidth: Dp get() = Dp(0f)
    val maxWidth: Dp get() = Dp.Infinity
    val minHeight: Dp get() = Dp(0f)
    val maxHeight: Dp get() = Dp.Infinity
}

object BoxWithConstraintsScopeInstance : BoxWithConstraintsScope

fun BoxWithConstraints(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxWithConstraintsScope.() -> Unit,
) = layout(9, modifier, BoxWithConstraintsScopeInstance, content)
