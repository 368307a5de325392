/*
 * No-argument function that always returns null; the two shared instances differ only in kind.
 */
package app.functions

import kotlin.jvm.internal.Lambda

class NullSupplier(
    arity: Int,
    private val kind: Int
) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val zeroInstance: NullSupplier = NullSupplier(0, 0)
        @JvmField
        val oneInstance: NullSupplier = NullSupplier(0, 1)
    }
}
