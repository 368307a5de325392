// Stand-in for ProvidableCompositionLocal.provides under the restorer's name locals.LocalValues.
@file:Suppress("unused", "UNCHECKED_CAST")
package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

object LocalValues {
    @JvmStatic fun provide(value: Any?, local: ProvidableCompositionLocal<*>): ProvidedValue<*> =
        (local as ProvidableCompositionLocal<Any?>) provides value
}
