package app.ui.search

import kp.k_2 as Callback2
import kp.n_2 as Function2
import runtime.MutableState

/**
 * Receives a query and a submit flag: stores the query, notifies [onQueryChanged] and,
 * when submitting, sets the other state to true. [mode] selects which state holds the query.
 */
class QueryChangeHandler private constructor(val mode: Int, val queryState: MutableState<Any?>, val onQueryChanged: Callback2, val textState: MutableState<Any?>) : Function2 {
    /**
     * The two public constructors differ only in argument order. Passing the query state first
     * selects mode 1, and passing the callback first selects mode 0.
     */
    constructor(queryState: MutableState<Any?>, onQueryChanged: Callback2, textState: MutableState<Any?>) : this(1, queryState, onQueryChanged, textState)
    constructor(onQueryChanged: Callback2, queryState: MutableState<Any?>, textState: MutableState<Any?>) : this(0, queryState, onQueryChanged, textState)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val query = p1 as String
        val shouldSubmit = p2 as Boolean
        when (mode) {
            0 -> {
                // The query is stored before the callback runs, so the callback sees the updated
                // state. The other state is set last, and only on submit.
                textState.value = query
                onQueryChanged.invoke(query)
                if (shouldSubmit) queryState.value = true
                return Unit
            }
            else -> {
                queryState.value = query
                onQueryChanged.invoke(query)
                if (shouldSubmit) textState.value = true
                return Unit
            }
        }
    }
}
