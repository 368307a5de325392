/*
 * Handles three kinds of callback input in one function object, chosen by branch: directional key
 * events that scroll a PDF viewer's list or run onAction, a chosen country that is logged to
 * analytics before onAction runs, and a string that is stored in state after onAction runs. The
 * type held in state differs by branch. Each caller must therefore pass the input type that its
 * branch casts p1 to, or a ClassCastException is thrown.
 */
package app.ui2

import adblock.LogHelper
import analytics.AnalyticsTracker
import androidx.recyclerview.widget.RecyclerView
import com.rajat.pdfviewer.PdfRendererView
import i1.a1
import app.core2.DpadEvent
import app.country.Country

class ScrollAndCountryHandler(
    val state: a1<Any?>,
    val onAction: () -> Unit,
    val branch: Int
) : (Any?) -> Any? {

    /**
     * Fixes branch at 2, which matches no case, so this constructor always selects the
     * string-storing else branch.
     */
    constructor(onAction: () -> Unit, state: a1<Any?>) : this(state, onAction, 2)

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val typedState = state
                val callback = onAction
                val event = p1 as DpadEvent

                // Ordinal 1 scrolls the list by +20 pixels and ordinal 0 by -20. Ordinal 5 runs
                // onAction, and any other key does nothing. If no viewer or list is held yet, the
                // scroll is silently skipped.
                when (event.key.ordinal) {
                    1 -> {
                        val view = typedState.value as PdfRendererView?
                        view?.let {
                            val recyclerView: RecyclerView? = it.recyclerView
                            recyclerView?.scrollBy(0, 20)
                        }
                    }
                    0 -> {
                        val view = typedState.value as PdfRendererView?
                        view?.let {
                            val recyclerView: RecyclerView? = it.recyclerView
                            recyclerView?.scrollBy(0, -20)
                        }
                    }
                    5 -> {
                        callback.invoke()
                    }
                }
                // False is returned for every key, including the ones handled above.
                return false
            }

            1 -> {
                val stateHolder = state
                val callback = onAction
                val country = p1 as Country

                // State is cleared before logging and before onAction, so onAction already sees
                // false.
                stateHolder.value = false
                val tracker: AnalyticsTracker? = AnalyticsTracker.instance
                // Creates the shared tracker lazily and rechecks inside the class lock, so
                // concurrent callers cannot both create one; the else path reuses the instance
                // read once above.
                if (tracker == null) {
                    synchronized(AnalyticsTracker::class.java) {
                        if (AnalyticsTracker.instance == null) {
                            AnalyticsTracker.instance = AnalyticsTracker()
                        }
                    }
                    val params = LogHelper.singletonMap("country_code", country.code)
                    AnalyticsTracker.instance!!.sendCustom("vpn_dialog_premium_country_click", params)
                } else {
                    val params = LogHelper.singletonMap("country_code", country.code)
                    tracker.sendCustom("vpn_dialog_premium_country_click", params)
                }
                callback.invoke()
                return Unit
            }

            else -> {
                val callback = onAction
                val typedState = state
                val flag = p1 as String
                // onAction runs before the assignment, so it still sees the previous value.
                callback.invoke()
                typedState.value = flag
                return Unit
            }
        }
    }
}
