package app.helpers

import kotlin.coroutines.coroutineContext

import o2.k0_2

/**
 * Moved out of app/helpers/MiscUtilsKt.kt (the file class R8 merged it into), so the pointer
 * handlers that run it (PointerHandlerLambda kind 8, MultiTaskContinuation) no longer reach the
 * rest of that file.
 */
object GestureLoop {
    /** Runs [block] in the pointer event scope of [scope], bound to the caller's coroutine context. */
    @JvmStatic
    suspend fun awaitEachGesture(scope: o2.z_2, block: kp.n_2) {
        val context = coroutineContext
        (scope as k0_2).C0(c0.n0_2(context, block, null))
    }
}
