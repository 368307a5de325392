/*
 * Holds two suspend functions: one passes the scope and client straight on and returns that
 * result, the other suspends on q.a.b with values built from timeoutMillis and listener.X,
 * returning Unit.
 */
package app.search2

import kotlinx.coroutines.CoroutineScope
import ui.density.m_2
import x.q0_2
import x.s0_2
import y.g_2

class SearchProxyHostSelectionLambda {
    /** Handed on to [searchproxy.ResolveDnsTask] (moved out of this merged class). */
    suspend fun selectBestHost(scope: CoroutineScope, owner: SearchProxyClient) =
        searchproxy.ResolveDnsTask.selectBestHost(scope, owner)

    suspend fun animate(q: q0_2, timeoutMillis: Long, listener: s0_2) {
        val animatable = q.a
        val eventMock = m_2(timeoutMillis)
        val result = animatable.b(eventMock, listener.X)
        val endReason = result.b
        val boundReached = g_2.BoundReached
    }
}
