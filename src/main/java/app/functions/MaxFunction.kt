/*
 * Function-reference object describing MathFunctions.max(II)I; invoking it unboxes both arguments
 * to Int and returns the larger, e.g. 3 and 7 give 7.
 */
package app.functions

import kotlin.jvm.internal.FunctionReferenceImpl
import mathutil.MathFunctions

class MaxFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return (p1 as Number).toInt().coerceAtLeast((p2 as Number).toInt())
    }

    companion object {
        /**
         * Single shared instance with arity 2.
         */
        @JvmField
        val maxInstance: MaxFunction = MaxFunction(
            2,
            MathFunctions::class.java,
            "max",
            "max(II)I",
            1
        )
    }
}
