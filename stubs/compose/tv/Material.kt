// Stand-in for androidx.tv.material3 in its plain form: Text and Icon record what they show;
// Surface, Button, IconButton, Tab and ListItem are clickable nodes around their content; the theme reads
// the color scheme, typography and shapes locals of the lowered names (aa.e0_2, aa.g3_2, aa.l1_2);
// the defaults objects answer plain values, since nothing is drawn.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Ui
import androidx.compose.ui.ClickElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

annotation class ExperimentalTvMaterial3Api

private fun c(v: Long) = Color(v)

/** The color scheme of LocalColorScheme, under its real names and its R8 getters (as Color). */
class ColorScheme(private val s: aa.c0_2) {
    val primary get() = c(s.m())
    val onPrimary get() = c(s.k())
    val secondaryContainer get() = c(s.q())
    val background get() = c(s.g())
    val surface get() = c(s.g())
    val onSurface get() = c(s.h())
    val error get() = c(s.e())
    fun e() = c(s.e())
    fun g() = c(s.g())
    fun h() = c(s.h())
    fun k() = c(s.k())
    fun m() = c(s.m())
    fun o() = c(s.o())
    fun p() = c(s.p())
    fun q() = c(s.q())
}

/** The typography of LocalTypography, under its real names and R8 fields. */
class Typography(s: aa.f3_2) {
    private fun t(v: Any?) = v as? TextStyle ?: TextStyle()
    val titleLarge = t(s.e)
    val titleMedium = t(s.f)
    val titleSmall = t(s.g)
    val bodyMedium = t(s.i)
    val bodySmall = t(s.k)
    val h = t(s.h)
    val i = t(s.i)
    val j = t(s.j)
    val l = t(s.l_2)
}

/** The shapes of LocalShapes. */
class Shapes(s: aa.k1_2) {
    val small = s.b as Shape
    val medium = s.c as Shape
    val large = s.e as Shape
    val b = s.b as Shape
    val c = s.c as Shape
    val e = s.e as Shape
}

object MaterialTheme {
    val colorScheme: ColorScheme get() = ColorScheme(Composer.current().consume(aa.e0_2.a))
    val typography: Typography get() = Typography(Composer.current().consume(aa.g3_2.a))
    val shapes: Shapes get() = Shapes(Composer.current().consume(aa.l1_2.a))
}

fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Any? = null,
    fontSize: Any? = null,
    fontStyle: Any? = null,
    fontWeight: Any? = null,
    fontFamily: Any? = null,
    letterSpacing: Any? = null,
    textDecoration: Any? = null,
    textAlign: Any? = null,
    lineHeight: Any? = null,
    overflow: Any? = null,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: Any? = null,
    style: Any? = null,
) = Ui.text(Composer.current(), text, modifier)

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Any? = null) =
    Ui.description(Composer.current(), contentDescription, imageVector)

fun Icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Any? = null) =
    Ui.description(Composer.current(), contentDescription)

private fun node(modifier: Modifier, onClick: Any?, enabled: Boolean, content: Any, scope: Any?, onLongClick: (() -> Unit)? = null) =
    Ui.node(
        Composer.current(), content.javaClass.name.hashCode(),
        // A long click (a long press of OK) is kept with the click on the node's modifier.
        if (enabled && onLongClick != null && onClick is Function0<*>) modifier.then(ClickElement({ onClick() }, onLongClick)) else modifier,
        if (enabled) onClick else null, content, scope,
    )

/** The scope of Surface, Button and Tab content (BoxScope / RowScope). */
private val scope: Any get() = ContentScope

private object ContentScope : BoxScope, g0.r_2

fun Surface(
    modifier: Modifier = Modifier,
    tonalElevation: Dp = Dp(0f),
    shape: Any? = null,
    colors: Any? = null,
    border: Any? = null,
    glow: Any? = null,
    content: BoxScope.() -> Unit,
) = node(modifier, null, true, content, scope)

fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    tonalElevation: Dp = Dp(0f),
    shape: Any? = null,
    colors: Any? = null,
    scale: Any? = null,
    border: Any? = null,
    glow: Any? = null,
    interactionSource: Any? = null,
    content: BoxScope.() -> Unit,
) = node(modifier, onClick, enabled, content, scope, onLongClick)

/** The selectable Surface (selected state, tv-material's other overload): a clickable node like the one above. */
fun Surface(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    tonalElevation: Dp = Dp(0f),
    shape: Any? = null,
    colors: Any? = null,
    scale: Any? = null,
    border: Any? = null,
    glow: Any? = null,
    interactionSource: Any? = null,
    content: BoxScope.() -> Unit,
) = node(modifier, onClick, enabled, content, scope, onLongClick)

fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    scale: Any? = null,
    glow: Any? = null,
    shape: Any? = null,
    colors: Any? = null,
    tonalElevation: Dp = Dp(0f),
    border: Any? = null,
    contentPadding: Any? = null,
    interactionSource: Any? = null,
    content: RowScope.() -> Unit,
) = node(modifier, onClick, enabled, content, scope, onLongClick)

fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    scale: Any? = null,
    glow: Any? = null,
    shape: Any? = null,
    colors: Any? = null,
    border: Any? = null,
    interactionSource: Any? = null,
    content: BoxScope.() -> Unit,
) = node(modifier, onClick, enabled, content, scope, onLongClick)

interface TabRowScope

private object TabRowScopeInstance : TabRowScope

fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Any? = null,
    contentColor: Any? = null,
    separator: Any? = null,
    indicator: Any? = null,
    content: TabRowScope.() -> Unit,
) = node(modifier, null, true, content, TabRowScopeInstance)

/** Tab: onFocus runs like a click, since focusing a tab selects it. */
fun TabRowScope.Tab(
    selected: Boolean,
    onFocus: () -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = onFocus,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
    content: RowScope.() -> Unit,
) = node(modifier, onClick, enabled, content, scope)

class Border(val border: BorderStroke, val inset: Dp = Dp(0f), val shape: Any? = null) {
    companion object {
        val None = Border(BorderStroke(Dp(0f), null))
    }
}

class Glow(val elevationColor: Color, val elevation: Dp) {
    companion object {
        val None = Glow(Color.Transparent, Dp(0f))
    }
}

class ClickableSurfaceScale(val scale: Float = 1f, val focusedScale: Float = 1f) {
    companion object {
        val None = ClickableSurfaceScale()
    }
}

class ClickableSurfaceColors(val containerColor: Color, val contentColor: Color)
class SurfaceColors(val containerColor: Color, val contentColor: Color)

object ClickableSurfaceDefaults {
    fun shape(shape: Shape = androidx.compose.ui.graphics.RectangleShape, vararg others: Any?): Shape = shape
    fun colors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = Color.White,
        focusedContainerColor: Color = containerColor,
        focusedContentColor: Color = contentColor,
        pressedContainerColor: Color = containerColor,
        pressedContentColor: Color = contentColor,
        disabledContainerColor: Color = containerColor,
        disabledContentColor: Color = contentColor,
    ) = ClickableSurfaceColors(containerColor, contentColor)
    fun scale(scale: Float = 1f, focusedScale: Float = 1.1f, vararg others: Float) = ClickableSurfaceScale(scale, focusedScale)
    fun border(border: Border = Border.None, focusedBorder: Border = border, vararg others: Border) = border
    fun glow(glow: Glow = Glow.None, focusedGlow: Glow = glow, pressedGlow: Glow = glow) = glow
}

object SelectableSurfaceDefaults {
    fun scale(scale: Float = 1f, focusedScale: Float = 1.1f, vararg others: Float) = ClickableSurfaceScale(scale, focusedScale)
}

/** ListItem: a clickable node around its leading, overline, headline, supporting and trailing content. */
fun ListItem(
    selected: Boolean,
    onClick: () -> Unit,
    headlineContent: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onLongClick: (() -> Unit)? = null,
    overlineContent: (() -> Unit)? = null,
    supportingContent: (() -> Unit)? = null,
    leadingContent: (BoxScope.() -> Unit)? = null,
    trailingContent: (() -> Unit)? = null,
    tonalElevation: Dp = Dp(0f),
    shape: Any? = null,
    colors: Any? = null,
    scale: Any? = null,
    border: Any? = null,
    glow: Any? = null,
    interactionSource: Any? = null,
) = node(modifier, onClick, enabled, {
    val c = Composer.current()
    for (slot in listOf(leadingContent, overlineContent, headlineContent, supportingContent, trailingContent)) Ui.content(c, slot, scope)
}, null, onLongClick)

class ListItemColors(val containerColor: Color, val contentColor: Color)

object ListItemDefaults {
    fun colors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = Color.White,
        focusedContainerColor: Color = containerColor,
        focusedContentColor: Color = contentColor,
        pressedContainerColor: Color = containerColor,
        pressedContentColor: Color = contentColor,
        selectedContainerColor: Color = containerColor,
        selectedContentColor: Color = contentColor,
        disabledContainerColor: Color = containerColor,
        disabledContentColor: Color = contentColor,
    ) = ListItemColors(containerColor, contentColor)    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.05f,
        pressedScale: Float = scale,
        selectedScale: Float = scale,
        disabledScale: Float = scale,
        focusedSelectedScale: Float = focusedScale,
        focusedDisabledScale: Float = disabledScale,
        pressedSelectedScale: Float = scale,
    ) = ClickableSurfaceScale(scale, focusedScale)
}

object SurfaceDefaults {
    fun colors(containerColor: Color = Color.Transparent, contentColor: Color = Color.White) = SurfaceColors(containerColor, contentColor)
}

object ButtonDefaults {
    fun shape(shape: Shape = androidx.compose.ui.graphics.RectangleShape, vararg others: Shape): Shape = shape
    fun colors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = Color.White,
        focusedContainerColor: Color = containerColor,
        focusedContentColor: Color = contentColor,
        pressedContainerColor: Color = containerColor,
        pressedContentColor: Color = contentColor,
        disabledContainerColor: Color = containerColor,
        disabledContentColor: Color = contentColor,
    ) = ClickableSurfaceColors(containerColor, contentColor)
    fun scale(
        scale: Float = 1f,
        focusedScale: Float = 1.1f,
        pressedScale: Float = scale,
        disabledScale: Float = scale,
        focusedDisabledScale: Float = disabledScale,
    ) = ClickableSurfaceScale(scale, focusedScale)
}

object IconButtonDefaults {
    fun colors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = Color.White,
        focusedContainerColor: Color = containerColor,
        focusedContentColor: Color = contentColor,
        pressedContainerColor: Color = containerColor,
        pressedContentColor: Color = contentColor,
        disabledContainerColor: Color = containerColor,
        disabledContentColor: Color = contentColor,
    ) = ClickableSurfaceColors(containerColor, contentColor)
}

object TabDefaults {
    fun pillIndicatorTabColors(
        contentColor: Color = Color.White,
        inactiveContentColor: Color = contentColor,
        selectedContentColor: Color = contentColor,
        focusedContentColor: Color = contentColor,
        focusedSelectedContentColor: Color = contentColor,
        disabledContentColor: Color = contentColor,
        disabledInactiveContentColor: Color = contentColor,
        disabledSelectedContentColor: Color = contentColor,
    ) = ClickableSurfaceColors(Color.Transparent, contentColor)
}
