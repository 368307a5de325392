package app.media

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's button, R8's m2.c_2.f (modifier, onClick, third, fourth, ..., content): [content] in a
 * button that runs [onClick]. Written from its caller, the player's quality menu
 * (app.state.qualityOptions), which passes third and fourth as the lowered callers mostly do (null
 * and false); they are handed on as given.
 */
@Composable
fun ZElevatedButton(
    modifier: Modifier,
    onClick: () -> Unit,
    third: Any? = null,
    fourth: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    m2.c_2.f(modifier, onClick, third, fourth, content)
}
