// Stand-in for androidx.compose.runtime.saveable under R8's package s1: k_2.c is rememberSaveable
// in its lowered form (inputs, init, composer, changed).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package s1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.saveable

object k_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(inputs: Array<Any?>, init: Any, composer: Composer, changed: Int): Any? =
        composer.saveable(inputs.fold(false) { a, k -> composer.changed(k) or a }) { (init as Function0<Any?>).invoke() }
}
