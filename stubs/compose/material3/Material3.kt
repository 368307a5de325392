// Stand-in for androidx.compose.material3 in its plain form: Text and Icon record what they show;
// Button, IconButton, Surface, Card, ListItem ... are clickable nodes around their content; the
// theme is a set of plain values.
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Ui
import androidx.compose.ui.Modifier

internal fun clickNode(key: Int, modifier: Modifier, onClick: Any?, enabled: Boolean, content: Any?, scope: Any?) =
    Ui.node(Composer.current(), key, modifier, if (enabled) onClick else null, content, scope)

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

fun Text(
    text: androidx.compose.ui.text.AnnotatedString,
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
) = Ui.text(Composer.current(), text.text, modifier)

fun Icon(imageVector: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Any? = null) =
    Ui.description(Composer.current(), contentDescription, imageVector)

fun Icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Any? = null) =
    Ui.description(Composer.current(), contentDescription)

fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Any? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: Any? = null,
    contentPadding: Any? = null,
    interactionSource: Any? = null,
    content: RowScope.() -> Unit,
) = clickNode(content.javaClass.name.hashCode(), modifier, onClick, enabled, content, g0.ScopeInstance)

fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Any? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: Any? = null,
    contentPadding: Any? = null,
    interactionSource: Any? = null,
    content: RowScope.() -> Unit,
) = clickNode(content.javaClass.name.hashCode(), modifier, onClick, enabled, content, g0.ScopeInstance)

fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Any? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: Any? = null,
    contentPadding: Any? = null,
    interactionSource: Any? = null,
    content: RowScope.() -> Unit,
) = clickNode(content.javaClass.name.hashCode(), modifier, onClick, enabled, content, g0.ScopeInstance)

fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
    content: () -> Unit,
) = clickNode(content.javaClass.name.hashCode(), modifier, onClick, enabled, content, null)

fun Surface(
    modifier: Modifier = Modifier,
    shape: Any? = null,
    color: Any? = null,
    contentColor: Any? = null,
    tonalElevation: Any? = null,
    shadowElevation: Any? = null,
    border: Any? = null,
    content: () -> Unit,
) = clickNode(content.javaClass.name.hashCode(), modifier, null, true, content, null)

fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Any? = null,
    color: Any? = null,
    contentColor: Any? = null,
    tonalElevation: Any? = null,
    shadowElevation: Any? = null,
    border: Any? = null,
    interactionSource: Any? = null,
    content: () -> Unit,
) = clickNode(content.javaClass.name.hashCode(), modifier, onClick, enabled, content, null)

fun Card(
    modifier: Modifier = Modifier,
    shape: Any? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: Any? = null,
    content: ColumnScope.() -> Unit,
) = clickNode(content.javaClass.name.hashCode(), modifier, null, true, content, g0.ScopeInstance)

fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Any? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: Any? = null,
    interactionSource: Any? = null,
    content: ColumnScope.() -> Unit,
) = clickNode(content.javaClass.name.hashCode(), modifier, onClick, enabled, content, g0.ScopeInstance)

fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Any? = null, strokeWidth: Any? = null, trackColor: Any? = null, strokeCap: Any? = null) =
    Ui.node(Composer.current(), 20, modifier, null, null, null)
fun CircularProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Any? = null, strokeWidth: Any? = null, trackColor: Any? = null, strokeCap: Any? = null) =
    Ui.node(Composer.current(), 20, modifier, null, null, null)
fun LinearProgressIndicator(modifier: Modifier = Modifier, color: Any? = null, trackColor: Any? = null, strokeCap: Any? = null) =
    Ui.node(Composer.current(), 21, modifier, null, null, null)
fun LinearProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier, color: Any? = null, trackColor: Any? = null, strokeCap: Any? = null, drawStopIndicator: Any? = null) =
    Ui.node(Composer.current(), 21, modifier, null, null, null)
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Any? = null, color: Any? = null) = Ui.node(Composer.current(), 22, modifier, null, null, null)

fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (() -> Unit)? = null,
    icon: (() -> Unit)? = null,
    title: (() -> Unit)? = null,
    text: (() -> Unit)? = null,
    shape: Any? = null,
    containerColor: Any? = null,
    iconContentColor: Any? = null,
    titleContentColor: Any? = null,
    textContentColor: Any? = null,
    tonalElevation: Any? = null,
    properties: Any? = null,
) {
    val c = Composer.current()
    c.startGroupInternal(confirmButton.javaClass.name.hashCode(), null)
    c.dialogLayer++
    // A dialog: its window takes Back first, which dismisses it.
    try { androidx.activity.compose.BackHandler(true, onDismissRequest); icon?.invoke(); title?.invoke(); text?.invoke(); confirmButton(); dismissButton?.invoke() } finally { c.dialogLayer-- }
    c.endGroupInternal()
}

object MaterialTheme {
    val colorScheme: ColorScheme get() = ColorScheme()
    val typography: Typography get() = Typography()
    val shapes: Shapes get() = Shapes()
}

fun MaterialTheme(colorScheme: ColorScheme = ColorScheme(), typography: Typography = Typography(), shapes: Any? = null, content: () -> Unit) =
    content()

open class ColorScheme {
    val primary = androidx.compose.ui.graphics.Color(0xFF6750A4L)
    val onPrimary = androidx.compose.ui.graphics.Color.White
    val secondary = androidx.compose.ui.graphics.Color(0xFF625B71L)
    val onSecondary = androidx.compose.ui.graphics.Color.White
    val background = androidx.compose.ui.graphics.Color.Black
    val onBackground = androidx.compose.ui.graphics.Color.White
    val surface = androidx.compose.ui.graphics.Color.Black
    val onSurface = androidx.compose.ui.graphics.Color.White
    val surfaceVariant = androidx.compose.ui.graphics.Color.DarkGray
    val onSurfaceVariant = androidx.compose.ui.graphics.Color.LightGray
    val error = androidx.compose.ui.graphics.Color.Red
    val outline = androidx.compose.ui.graphics.Color.Gray

    // the R8 getters the restored files call
    fun g() = surface
    fun h() = onSurfaceVariant
    fun k() = onSurface
    fun m() = primary
    fun p() = surface
    fun q() = surfaceVariant
}

/** Shapes: b small, c medium, e large (R8 names) */
open class Shapes {
    val small: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(8f))
    val medium: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(12f))
    val large: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(16f))
    val b get() = small
    val c get() = medium
    val e get() = large
}

open class Typography {
    val displayLarge = androidx.compose.ui.text.TextStyle()
    val displayMedium = androidx.compose.ui.text.TextStyle()
    val headlineLarge = androidx.compose.ui.text.TextStyle()
    val headlineMedium = androidx.compose.ui.text.TextStyle()
    val headlineSmall = androidx.compose.ui.text.TextStyle()
    val titleLarge = androidx.compose.ui.text.TextStyle()
    val titleMedium = androidx.compose.ui.text.TextStyle()
    val titleSmall = androidx.compose.ui.text.TextStyle()
    val bodyLarge = androidx.compose.ui.text.TextStyle()
    val bodyMedium = androidx.compose.ui.text.TextStyle()
    val bodySmall = androidx.compose.ui.text.TextStyle()
    val labelLarge = androidx.compose.ui.text.TextStyle()
    val labelMedium = androidx.compose.ui.text.TextStyle()
    val labelSmall = androidx.compose.ui.text.TextStyle()

    // the R8 fields the restored files read
    val h get() = bodyLarge
    val i get() = bodyMedium
}

object ButtonDefaults {
    fun buttonColors(vararg args: Any?): Any? = null
    fun buttonColors(containerColor: androidx.compose.ui.graphics.Color, contentColor: androidx.compose.ui.graphics.Color): Any? = null
    fun textButtonColors(vararg args: Any?): Any? = null
    val ContentPadding: Any? = null
}

object CardDefaults {
    fun cardColors(vararg args: Any?): Any? = null
    fun cardElevation(vararg args: Any?): Any? = null
}

annotation class ExperimentalMaterial3Api
