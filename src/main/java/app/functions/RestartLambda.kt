/*
 * Group body that runs nothing itself: it asks the composer whether to execute and, if not, skips
 * to the group end.
 */
package app.functions

import kotlin.jvm.internal.Lambda
import runtime.GroupComposer

class RestartLambda(arity: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val c: GroupComposer = p1 as GroupComposer
        val i: Int = (p2 as Number).toInt()
        // Passes bit 0 of p2 and whether its low two bits differ from 2; p2 = 2 gives 0 and false.
        if (c.shouldExecute(i and 1, 3 and i != 2).not()) {
            c.skipToGroupEnd()
        }
        return Unit
    }

    companion object {
        @JvmField
        val instance: RestartLambda = RestartLambda(2)
    }
}
