/*
 * Looks up Throwable's public addSuppressed and getSuppressed methods by reflection once, when the
 * companion is initialised, and leaves a field null if no match is found.
 */
package compat

import java.lang.reflect.Method

public abstract class ThrowableSuppression {
    public companion object {
        @JvmField
        public val getSuppressedMethod: Method?
        @JvmField
        public val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            // addSuppressed must match both its name and a single Throwable parameter, while
            // getSuppressed is matched on name alone.
            addSuppressedMethod = methods.firstOrNull { it.hasSignature("addSuppressed", Throwable::class.java) }
            getSuppressedMethod = methods.firstOrNull { it.name == "getSuppressed" }
        }

        private fun Method.hasSignature(name: String, vararg parameterTypes: Class<*>) =
            this.name == name && this.parameterTypes.contentEquals(parameterTypes)
    }
}
