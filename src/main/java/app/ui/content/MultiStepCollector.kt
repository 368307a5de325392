/*
 * Dispatches each value collected from a flow to one of thirteen handlers, chosen by the fixed
 * caseIndex given at construction, with first and second cast to whatever that handler needs. Some
 * cases forward the value to a downstream collector: case 4 forwards while a predicate holds, and
 * case 5 forwards after a side action runs. Other cases update shared state objects. Several cases
 * keep their own list or set of events across emissions and act only when a value derived from it
 * changes. The other cases push values into state holders, launch coroutines on a supplied scope,
 * or hand the value to another collector.
 */
package app.ui.content

import analytics.AnalyticsTracker
import app.billing.BillingManager
import app.exoplayer.PauseEvent
import app.exoplayer.VideoPlayerViewModel
import app.main.ZeusAppViewModel
import app.webview2.TabWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Flow collector whose handling of each emitted value is selected by [caseIndex]. */
class MultiStepCollector(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds a case 5 collector: the supplied action runs on each value before that value is
     * passed on to the collector given as first.
     */
    constructor(first: FlowCollector<Any?>, second: suspend (Any?) -> Unit) : this(5, first, second)

    /**
     * Every branch casts first, second and value without checks, so a wrong pairing of caseIndex
     * and arguments fails with a ClassCastException at emission time.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val list = value as List<Any?>
                val itemsState = first as i1.a1<List<Any?>>
                val loadingState = second as i1.a1<Boolean>
                // Both writes run in a single Main-dispatcher block, so observers never see the
                // new list while loading is still true.
                withContext(Dispatchers.Main) {
                    itemsState.value = list
                    loadingState.value = false
                }
            }
            1 -> {
                val event = value as e0.j_2
                val view = first as e1.a_2
                // o_2 events skip the list handling below; C0 receives them when f0 is set, and g0
                // receives them otherwise.
                if (event is e0.o_2) {
                    if (view.f0) {
                        view.C0(event)
                    } else {
                        view.g0.a(event)
                    }
                } else {
                    val scope = second as CoroutineScope
                    // The c0 state is created lazily on the first non-o_2 event and then reused,
                    // so the list in its d field persists across emissions.
                    var state = view.c0
                    var scale = 0.0f
                    if (state == null) {
                        val isPlaying = view.Y
                        val callback = view.b0
                        state = e1.h_2()
                        state.a = isPlaying
                        state.b = callback
                        state.c = y.d_2.a(0.0f)
                        state.d = ArrayList<e0.j_2>()
                        u2.f_2.m(view)
                        view.c0 = state
                    }
                    val items = state.d as ArrayList<e0.j_2>
                    // Events of unlisted types return early, leaving the list, the last-seen top
                    // in e, and any animation untouched.
                    when (event) {
                        is e0.h_2 -> items.add(event)
                        is e0.i_2 -> items.remove(event.a)
                        is e0.d_2 -> items.add(event)
                        is e0.e_2 -> items.remove(event.a)
                        is e0.b_2 -> items.add(event)
                        is e0.c_2 -> items.remove(event.a)
                        is e0.a_2 -> items.remove(event.a)
                        else -> return
                    }
                    // Only the most recently added event still present decides the outcome;
                    // removing an older entry leaves top unchanged and triggers nothing.
                    val top = items.lastOrNull()
                    // Work happens only when the top entry changes, so repeated events that leave
                    // the same top launch no new coroutine.
                    if (state.e != top) {
                        if (top != null) {
                            (state.b as f1.g0_2).invoke()
                            // Scale is 0.08 for an h_2 top, 0.1 for d_2 and 0.16 for b_2; any
                            // other top type keeps 0.
                            val isHigh = top is e0.h_2
                            if (isHigh) {
                                scale = 0.08f
                            } else if (top is e0.d_2) {
                                scale = 0.1f
                            } else if (top is e0.b_2) {
                                scale = 0.16f
                            }
                            // The default spec stays for h_2 and other tops, while d_2 and b_2
                            // tops both get y.v1_2 built with 45.
                            var spec = e1.f_2.a
                            if (!isHigh) {
                                if (top is e0.d_2) {
                                    val d = y.y_2.d
                                    spec = y.v1_2(45, d, 2)
                                } else if (top is e0.b_2) {
                                    val d = y.y_2.d
                                    spec = y.v1_2(45, d, 2)
                                }
                            }
                            scope.launch(block = e1.g_2(state, scale, spec, null) as suspend CoroutineScope.() -> Unit)
                        } else {
                            // With the list now empty, the previously recorded top decides the
                            // spec: only a b_2 gets y.v1_2 built with 150, and other types keep
                            // the default.
                            val previous = state.e as e0.j_2?
                            var spec = e1.f_2.a
                            if (!(previous is e0.h_2) && !(previous is e0.d_2) && previous is e0.b_2) {
                                val d = y.y_2.d
                                spec = y.v1_2(150, d, 2)
                            }
                            scope.launch(block = a0.c_2(state, spec, null, 20) as suspend CoroutineScope.() -> Unit)
                        }
                        // Records the new top so the next emission compares against it; null is
                        // stored when the list empties.
                        state.e = top
                    }
                }
            }
            2 -> {
                val event = value as e0.j_2
                val items = first as ArrayList<e0.j_2>
                if (event is e0.d_2) {
                    items.add(event)
                } else if (event is e0.e_2) {
                    items.remove(event.a)
                }
                // d0 is written and G0 called only on a transition, e.g. the first d_2 added flips
                // false to true, but a second d_2 changes nothing.
                val nonEmpty = items.isNotEmpty()
                val target = second as f1.u0_2
                if (nonEmpty != target.d0) {
                    target.d0 = nonEmpty
                    target.G0()
                }
            }
            3 -> {
                // Reads the current connection value once per emission, and the pause event is
                // sent only while it is false.
                if (!(first as ZeusAppViewModel).billing.observeConnected().value) {
                    (second as VideoPlayerViewModel).onEvent(PauseEvent)
                }
            }
            4 -> {
                // Passes values on while the predicate holds and aborts the flow at the first one that fails it.
                val collector = second as FlowCollector<Any?>
                if ((first as suspend (Any?) -> Boolean).invoke(value)) {
                    collector.emit(value)
                } else {
                    throw js.a_2(this)
                }
            }
            5 -> {
                val collector = first as FlowCollector<Any?>
                (second as suspend (Any?) -> Unit).invoke(value)
                // The action runs before the downstream emit, so if it throws, the value is never
                // forwarded.
                collector.emit(value)
            }
            6 -> app.main.BillingStateObserver(first as BillingManager, second as ZeusAppViewModel, null, 0).emit(value)
            7 -> {
                val status = value as na.c_2
                (first as na.f_2).d(second as ra.o_2, status)
            }
            8 -> {
                val event = value as e0.j_2
                val flags = second as o0.q0_2
                val set = first as v.c0_2<e0.j_2>
                // h_2, d_2 and m_2 events are added to the set, and i_2, e_2, n_2 and l events
                // remove their a entry; other types leave the set as it is but still republish the
                // mask.
                if (!(event is e0.h_2) && !(event is e0.d_2) && !(event is e0.m_2)) {
                    if (event is e0.i_2) {
                        set.i(event.a)
                    } else if (event is e0.e_2) {
                        set.i(event.a)
                    } else if (event is e0.n_2) {
                        set.i(event.a)
                    } else if (event is e0.l) {
                        set.i(event.a)
                    }
                } else {
                    set.a(event)
                }
                val elements = set.a
                val count = set.b
                // The mask is rebuilt from the first b entries of the backing array, with bit 1
                // for d_2, bit 2 for h_2 and bit 4 for m_2. For example, an h_2 plus an m_2 give
                // 6.
                var mask = 0
                for (i in 0 until count) {
                    val element = elements[i] as e0.j_2
                    if (element is e0.h_2) {
                        mask = mask or 2
                    } else if (element is e0.d_2) {
                        mask = mask or 1
                    } else if (element is e0.m_2) {
                        mask = mask or 4
                    }
                }
                // The mask is written on every emission, even when it is unchanged.
                flags.b.h(mask)
            }
            9 -> {
                // The flag is set to true before h receives the event's c value.
                val event = value as d.a_2
                (first as i1.a1<Boolean>).value = true
                (second as i1.e1_2).h(event.c)
            }
            10 -> app.state.DailyLimitVideoPause(first as BillingManager, second as TabWebView).emit(value)
            11 -> {
                showLimitReached(value)
            }
            else -> {
                // Any caseIndex outside 0 to 11, negative ones included, lands here.
                val newOffset = (value as b2.b_2).a
                val state = first as y.c_2
                // Animates only when both offsets are specified and their y coordinates differ; otherwise snaps.
                if (((state.d() as b2.b_2).a and 9223372034707292159L) != 9205357640488583168L &&
                    (newOffset and 9223372034707292159L) != 9205357640488583168L &&
                    java.lang.Float.intBitsToFloat(((state.d() as b2.b_2).a and 4294967295L).toInt()) !=
                    java.lang.Float.intBitsToFloat((newOffset and 4294967295L).toInt())
                ) {
                    (second as CoroutineScope).launch(block = fc.j_2(state, newOffset, null, 4) as suspend CoroutineScope.() -> Unit)
                } else {
                    // When snapping, the new offset is written directly through e with no
                    // coroutine launched.
                    state.e(b2.b_2(newOffset))
                }
            }
        }
    }

    private suspend fun showLimitReached(value: Any?) {
        // Nothing is sent or invoked while the billing manager reports a connection.
        if (!(first as BillingManager).observeConnected().value) {
            // Creates the tracker instance on first use under a lock on the class, re-checking
            // inside so concurrent callers share one instance.
            val tracker = AnalyticsTracker.instance ?: synchronized(AnalyticsTracker::class.java) {
                AnalyticsTracker.instance ?: AnalyticsTracker().also { AnalyticsTracker.instance = it }
            }
            val isPro = false
            // The event carries is_pro as false, then the callback held in second runs.
            tracker.sendCustom("vpn_daily_limit_reached", mapOf("is_pro" to isPro))
            (second as () -> Unit).invoke()
        }
    }
}
