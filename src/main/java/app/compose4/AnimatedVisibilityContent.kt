/*
 * Builds the composable body for an AnimatedVisibility popup: a fixed-width surface with a shadow,
 * clipped to the theme's medium shape and filled with the given color. Children are padded and see
 * the theme's onSurface color as their content color. Theme shapes and colors are read when the
 * returned lambda runs, so it must be invoked inside a composition that provides those locals.
 */
package app.compose4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.LocalContentColor
import app.ui.LocalThemeColors
import app.ui.LocalThemeShapes

/**
 * The shadow comes before the clip so it is drawn outside the clipped area. The background can
 * then use RectangleShape, because the earlier clip already rounds it to the medium shape.
 */
fun AnimatedVisibilityContent(
    width: Dp,
    backgroundColor: Color,
    contentPadding: Dp,
    content: @Composable BoxScope.() -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val surfaceModifier = Modifier
        .shadow(8.dp, LocalThemeShapes.current.medium)
        .width(width)
        .pointerInput(Unit) {}
        .clip(LocalThemeShapes.current.medium)
        .background(backgroundColor, RectangleShape)
    Box(modifier = surfaceModifier) {
        // Everything inside this provider, including the caller's content, picks up onSurface as
        // LocalContentColor unless it overrides it.
        CompositionLocalProvider(LocalContentColor provides LocalThemeColors.current.onSurface) {
            // Padding sits inside the coloured surface, so the background also fills the padded
            // margin.
            Box(Modifier.padding(contentPadding), content = content)
        }
    }
}
