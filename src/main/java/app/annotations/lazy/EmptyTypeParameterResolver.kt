/*
 * Resolves no Java type parameter: c always returns null, and both companion instances behave
 * identically.
 */
package app.annotations.lazy

import aq.u0_2
import gq.b0_2

class EmptyTypeParameterResolver : e_2 {
	override fun c(javaTypeParameter: b0_2): u0_2? {
		return null
	}

	companion object {
		@JvmField
		val INSTANCE = EmptyTypeParameterResolver()

		@JvmField
		val EMPTY = EmptyTypeParameterResolver()
	}
}
