/*
 * Function-reference object describing MathFunctions.min(II)I; invoking it unboxes both arguments
 * to Int and returns the smaller, e.g. 3 and 7 give 3.
 */
package app.functions

import kotlin.jvm.internal.FunctionReferenceImpl
import mathutil.MathFunctions

class MinFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return (p1 as Number).toInt().coerceAtMost((p2 as Number).toInt())
    }

    companion object {
        /**
         * Single shared instance with arity 2.
         */
        @JvmField
        val minInstance: MinFunction = MinFunction(
            2,
            MathFunctions::class.java,
            "min",
            "min(II)I",
            1
        )
    }
}
