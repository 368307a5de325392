/*
 * Keeps at most one pending token registered with flow while the state reported on the main
 * dispatcher is 4. It withdraws the token on state 5 or on any teardown callback. flow must be
 * assigned before any of these run.
 */
package app.data

import app.flow2.h_2
import app.flow2.i_2
import app.flow2.k_2
import kotlinx.coroutines.launch
import o2.m_2
import o2.n_2
import u2.a2_2
import u2.u1_2
import v1.o_2

class TabStateController : o_2(), u1_2 {

    lateinit var flow: k_2

    override fun p(): Long = a2_2.a

    var pending: h_2? = null

    override fun M() {}
    override fun d0(): Boolean = false

    override fun t0(){
        F()
    }

    override fun F() {
        cancelCollection()
    }
    override fun j0() {
        F()
    }

    override fun u0(){
        cancelCollection()
    }
    override fun n0(state: m_2, dispatcher: n_2, timestamp: Long) {
        // Events from other dispatchers are ignored, and states other than 4 and 5 change nothing.
        if (dispatcher !== n_2.Main) return
        when (state.e) {
            4 -> o0().launch { startCollecting() }
            5 -> o0().launch { stopCollecting() }
        }
    }

    private suspend fun startCollecting() {
        // A repeated state 4 before a 5 registers no second token.
        if (pending != null) return
        val token = h_2()
        pending = token
        flow.a(token)
    }

    private suspend fun stopCollecting() {
        val token = pending ?: return
        pending = null
        flow.a(i_2(token))
    }

    /**
     * Uses flow.b without suspending, so the plain teardown callbacks can call it.
     */
    private fun cancelCollection() {
        val token = pending ?: return
        flow.b(i_2(token))
        pending = null
    }
}
