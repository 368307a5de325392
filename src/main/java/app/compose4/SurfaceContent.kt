/*
 * Wraps caller content in a padded Box that centers it, and returns it as a BoxScope lambda so an
 * enclosing Box can run it as its own content.
 */
package app.compose4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun SurfaceContent(padding: Dp, content: @Composable BoxScope.() -> Unit): @Composable BoxScope.() -> Unit = {
    Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.Center) {
        content()
    }
}
