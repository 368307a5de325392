/*
 * One-argument function whose only effect is casting its argument to LayerScope for kind 0 or
 * PlacementArea otherwise, so another type throws ClassCastException; it returns Unit.
 */
package app.functions

import graphics.LayerScope
import kotlin.jvm.internal.Lambda

class UnitLambda(
    arity: Int,
    private val kind: Int
) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                p1 as LayerScope
            }
            else -> {
                p1 as PlacementArea
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val zeroInstance: UnitLambda = UnitLambda(1, 0)
        @JvmField
        val oneInstance: UnitLambda = UnitLambda(1, 1)
    }
}
