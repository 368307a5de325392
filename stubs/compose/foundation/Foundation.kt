// Stand-in for androidx.compose.foundation in its plain form: background, border and the other
// drawing modifiers pass through; clickable and its kin keep their handler; Image records its
// content description; shapes are plain values.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Ui
import androidx.compose.ui.ClickElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import v1.p_2

private fun Modifier.same(): p_2 = v1.a_2.wrap(this)

fun Modifier.background(color: Any?, shape: Any? = null): p_2 = same()
fun Modifier.border(width: Dp, color: Any?, shape: Any? = null): p_2 = same()
fun Modifier.border(border: BorderStroke, shape: Any? = null): p_2 = same()
fun Modifier.focusable(enabled: Boolean = true, interactionSource: Any? = null): p_2 = same()
fun Modifier.focusGroup(): p_2 = same()
fun Modifier.basicMarquee(vararg args: Any?): p_2 = same()
fun Modifier.verticalScroll(state: Any?, enabled: Boolean = true): p_2 = same()
fun Modifier.horizontalScroll(state: Any?, enabled: Boolean = true): p_2 = same()
fun Modifier.clipScrollableContainer(orientation: Any?): p_2 = same()

fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onClick: () -> Unit,
): p_2 = if (enabled) v1.a_2.wrap(then(ClickElement(onClick))) else same()

fun Modifier.clickable(
    interactionSource: Any?,
    indication: Any?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onClick: () -> Unit,
): p_2 = if (enabled) v1.a_2.wrap(then(ClickElement(onClick))) else same()

fun Modifier.combinedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit,
): p_2 = if (enabled) v1.a_2.wrap(then(ClickElement(onClick, onLongClick))) else same()

class BorderStroke(val width: Dp, val brush: Any?)

fun BorderStroke(width: Dp, color: androidx.compose.ui.graphics.Color): BorderStroke = BorderStroke(width, color as Any?)

class ScrollState(initial: Int) {
    var value: Int = initial
        private set
    val maxValue: Int get() = 0
    suspend fun scrollTo(value: Int) { this.value = value }
    suspend fun animateScrollTo(value: Int) { this.value = value }
}

fun rememberScrollState(initial: Int = 0): ScrollState = androidx.compose.runtime.remember { ScrollState(initial) }

fun Image(
    painter: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Any? = null,
    contentScale: Any? = null,
    alpha: Float = 1f,
    colorFilter: Any? = null,
) {
    val c = Composer.current()
    Ui.node(c, 5, modifier, null, null, null)
    Ui.description(c, contentDescription)
}

fun Image(
    bitmap: androidx.compose.ui.graphics.ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Any? = null,
    contentScale: Any? = null,
) = Image(null as Any?, contentDescription, modifier, alignment, contentScale)

fun Canvas(modifier: Modifier, onDraw: Any?) = Ui.node(Composer.current(), 6, modifier, null, null, null)

annotation class ExperimentalFoundationApi
