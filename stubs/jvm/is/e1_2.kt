// Hand-on for kotlinx.coroutines.flow.StateFlowImpl under R8's name is.e1_2: a MutableStateFlow that
// hands on to the real one; i(expected, new) is its updateState.
package `is`

import kotlinx.coroutines.flow.MutableStateFlow

class e1_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    /** Sets [update] when [expected] is null or equals the current value; true when it was set. */
    fun i(expected: Any?, update: Any?): Boolean {
        if (expected == null) {
            value = update
            return true
        }
        return compareAndSet(expected, update)
    }
}
