/*
 * Acts as a suspending two-argument handler chosen by kind. Kind 0 ignores its arguments and calls
 * payload with owner's a, which only the two-argument constructor supplies. Kind 1 emits one state
 * chosen from an array, and other kinds log the Throwable and emit f5.b_2(true) in its place.
 */
package app.background

import android.util.Log

class SessionStateCollector private constructor(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : suspend (Any?, Any?) -> Any? {
    constructor(kind: Int) : this(kind, null, null)
    constructor(owner: g1.m_2, handler: suspend (c0.h_2) -> Any?) : this(0, owner, handler)

    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> collectFlow()
        1 -> collectItems(first, second)
        else -> collectError(first, second)
    }

    suspend fun collectFlow(): Any? {
        val a = (owner as g1.m_2).a
        val handler = payload as suspend (c0.h_2) -> Any?
        handler(a)
        return Unit
    }

    suspend fun collectItems(collector: Any?, states: Any?): Any? {
        val flowCollector = collector as kotlinx.coroutines.flow.FlowCollector<Any?>
        // For example, [default, X, Y] emits X, while an empty or all-default array emits the
        // default.
        val items = states as Array<na.c_2>
        // Emits the first state that differs from the shared default, or the default itself
        val chosen = items.firstOrNull { it != na.a_2.a } ?: na.a_2.a
        flowCollector.emit(chosen)
        return Unit
    }

    suspend fun collectError(collector: Any?, error: Any?): Any? {
        val flowCollector = collector as kotlinx.coroutines.flow.FlowCollector<Any?>
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error as Throwable)
        val b = f5.b_2(true)
        flowCollector.emit(b)
        return Unit
    }
}
