package app.search2

import ui.density.m_2
import x.q0_2
import x.s0_2
import y.g_2

/**
 * Runs an animation until it ends or reaches its bound.
 * (Body of the merged app.search2.SearchProxyHostSelectionLambda's animate, moved into its own
 * class: R8 had merged a Compose animation step into the host selection. Nothing in the app calls
 * it.)
 */
class AnimateToBoundTask {
    suspend fun animate(q: q0_2, timeoutMillis: Long, listener: s0_2) {
        val animatable = q.a
        val eventMock = m_2(timeoutMillis)
        val result = animatable.b(eventMock, listener.X)
        val endReason = result.b
        val boundReached = g_2.BoundReached
    }
}
