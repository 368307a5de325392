/*
 * Wraps minOf for two Ints as a function object. The shared MIN instance carries the name min and
 * signature min(II)I, and equal inputs return that value.
 */
package app.ui5

// Function reference to min(Int, Int)
class MinFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.j_2(arity, owner, name, signature, flags), Function2<Int, Int, Int> {
    companion object {
        @JvmField
        val MIN = MinFunction(2, mp.a_2::class.java, "min", "min(II)I", 1)
    }

    override fun invoke(p1: Int, p2: Int): Int {
        val i = p1
        return minOf(
            i,
            p2
        )
    }
}
