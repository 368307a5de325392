// Stand-in for coil-compose's AsyncImage (and its R8 name wa.j_2.a): a node that records its
// content description; the image is not loaded. AsyncImagePainter.State: the load states onState gets.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package coil3.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Ui
import androidx.compose.ui.Modifier

fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Any? = null,
    error: Any? = null,
    fallback: Any? = error,
    onLoading: Any? = null,
    onSuccess: Any? = null,
    onError: Any? = null,
    alignment: Any? = null,
    contentScale: Any? = null,
    alpha: Float = 1f,
    colorFilter: Any? = null,
) = image(Composer.current(), modifier, contentDescription)

internal fun image(c: Composer, modifier: Any?, contentDescription: Any?) {
    Ui.node(c, 7, modifier, null, null, null)
    Ui.description(c, contentDescription)
}

/** The painter's load states that AsyncImage's onState receives: only Success is named by callers. */
class AsyncImagePainter private constructor() {
    sealed class State {
        class Success : State()
    }
}
