// R8-merged static holder ef.c0_2 (the Compose members only): h is LazyListScope.item(content) and j
// LazyListScope.items(count, key, itemContent) with their defaults, on the stand-in's list content
// i0.g_2; i is LazyGridScope.item(key, content) on the grid content j0.f_2; m is
// ProvidableCompositionLocal.provides(value).
@file:Suppress("ClassName", "UNCHECKED_CAST")
package ef

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

class c0_2 private constructor() {
    companion object {
        /** item(content): one item whose content runs (scope, composer, changed). */
        @JvmStatic fun h(scope: Any, content: Any) =
            (scope as i0.g_2).b.c(1, i0.e_2(null, null, i0.f_2(0, content)))

        /** items(count, key, itemContent); mask bit 2 leaves key at its default (null). */
        @JvmStatic fun j(scope: Any, count: Int, key: Any?, itemContent: Any, mask: Int) =
            (scope as i0.g_2).o(count, if ((mask and 2) != 0) null else key, null, itemContent)

        /** grid item(key, content); mask bit 0 leaves key at its default (null). */
        @JvmStatic fun i(scope: Any, key: Any?, content: Any, mask: Int) =
            (scope as j0.f_2).item(if ((mask and 1) != 0) null else key, content)

        /** local provides value */
        @JvmStatic fun m(value: Any?, local: Any): ProvidedValue<*> =
            (local as ProvidableCompositionLocal<Any?>).provides(value)
    }
}
