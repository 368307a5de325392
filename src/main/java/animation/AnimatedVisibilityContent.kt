package animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import state.IconLayoutHolder

// Content of an AnimatedVisibility: animates between the icon layouts of the holder.
fun animationContent(
    holder: IconLayoutHolder,
    color: Color,
    iconSize: Dp,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    AnimatedContent(
        holder.iconLayout.value, label = "",
        content = animatedContentBody(iconSize, color))
}
