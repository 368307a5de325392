package listeners

import coil3.compose.AsyncImagePainter
import i1.a1

/**
 * Image state listener that writes into [state]. Kind 22 (VideoThumbnail's): the placeholder flag,
 * true until the image has loaded.
 */
class StateUpdater(private val state: a1<Any?>, private val kind: Int) : kp.k_2 {
    override fun invoke(p1: Any?): Any? {
        state.value = p1 !is AsyncImagePainter.State.Success
        return Unit
    }
}
