package app.ui2

import a2.y_2
import a2.z_2
import i1.a1

/**
 * A focus-change handler that keeps whether the field is focused in [state]. (Body of the merged
 * app.ui2.StateSetterHandler, branch 3, moved into its own class; StateSetterHandler hands that
 * branch on to it.) It is the kp.k_2 its caller casts it to.
 */
class FocusedStateSetter(val state: a1<Any?>) : kp.k_2 {

    override fun invoke(p1: Any?): Any? {
        state.value = (p1 as y_2 as z_2).b()
        return Unit
    }
}
