package app.core2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation

/**
 * The per-gesture block of a pointer handler's gesture loop (AwaitPointerEventScope receiver, then
 * the continuation): once a pointer goes down, [callback] runs.
 */
class AwaitReadyCoroutine(completion: Continuation<*>?, private val callback: kp.a_2) : kp.n_2 {
    private val block: suspend AwaitPointerEventScope.() -> Unit = {
        awaitFirstDown()
        callback.invoke()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
