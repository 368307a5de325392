/*
 * Computes a value on first read by calling initializer and keeps it, with b0_2.a marking that
 * nothing has been computed yet.
 */
package app.ui9

import java.io.Serializable

class UnsafeLazy : j_2, Serializable {
    @JvmField
    var initializer: kp.a_2? = null

    @JvmField
    var storedValue: Any? = null

    override fun a(): Boolean = storedValue !== b0_2.a

    override val value: Any?
        get() {
            if (storedValue === b0_2.a) {
                // If invoke throws, both fields stay as they were, and the next read tries again.
                val initializer = this.initializer!!
                storedValue = initializer.invoke()
                this.initializer = null
            }
            return storedValue
        }

    override fun toString(): String {
        return if (a()) value.toString() else "Lazy value not initialized yet."
    }
}
