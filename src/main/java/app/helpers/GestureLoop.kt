package app.helpers

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Moved out of app/helpers/MiscUtilsKt.kt (the file class R8 merged it into), so the pointer
 * handlers that run it (PointerHandlerLambda kind 8, MultiTaskContinuation) no longer reach the
 * rest of that file.
 */
object GestureLoop {
    /** Runs [block] for each gesture in the pointer event scope of [scope]. */
    @JvmStatic
    suspend fun awaitEachGesture(scope: PointerInputScope, block: kp.n_2) {
        // block is the lowered suspend AwaitPointerEventScope.() -> Unit (receiver, continuation).
        @Suppress("UNCHECKED_CAST")
        scope.awaitEachGesture(block as suspend AwaitPointerEventScope.() -> Unit)
    }
}
