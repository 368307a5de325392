// R8-merged static holders tt.d_2 and tt.l: their Compose members. tt.d_2: u(n) the sp text unit n,
// icon w() and icon cache c, H(list) toImmutableList. tt.l: c LazyColumn, d LazyRow, f LazyColumn with defaults (the
// content is the lambda before the composer), icon C().
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package tt

import androidx.compose.foundation.lazy.lazyListOf
import androidx.compose.runtime.Ui
import androidx.compose.ui.Modifier

class d_2 private constructor() {
    companion object {
        @JvmField var c: i2.f_2? = null
        @JvmStatic fun w(): i2.f_2 = i2.f_2("Icon")

        /** n.sp as the packed text unit the lowered code passes */
        @JvmStatic fun u(n: Int): Long = androidx.compose.ui.unit.TextUnit.pack(n.toFloat())

        /** toImmutableList(list): a copy that the caller cannot change */
        @JvmStatic fun H(list: List<*>): List<Any?> = java.util.Collections.unmodifiableList(ArrayList(list))
    }
}

class l private constructor() {
    companion object {
        @JvmStatic fun C(): i2.f_2 = i2.f_2("Icon")

        /** LazyColumn(modifier, state, contentPadding, arrangement, alignment, fling, enabled, overscroll, content, composer, changed, defaults) */
        @JvmStatic fun c(vararg args: Any?) = lazy(args)

        /** LazyRow, the same arguments */
        @JvmStatic fun d(vararg args: Any?) = lazy(args)

        /** LazyColumn(modifier, state, contentPadding, reverse, arrangement, alignment, enabled, content, composer, changed, defaults) */
        @JvmStatic fun f(vararg args: Any?) = lazy(args)

        /** c and f as Kotlin callers write them: modifier first, the content a trailing lambda over the list scope */
        @JvmStatic fun c(modifier: Modifier, vararg args: Any?, content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) = lazy(arrayOf(modifier, content))
        @JvmStatic fun f(modifier: Modifier, vararg args: Any?, content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) = lazy(arrayOf(modifier, content))

        private fun lazy(args: Array<out Any?>) {
            val ci = args.indexOfLast { it is androidx.compose.runtime.Composer }
            val content = args.take(if (ci >= 0) ci else args.size).last { it is Function1<*, *> }!!
            lazyListOf(Ui.composerOf(args), args.firstOrNull { it is Modifier } as Modifier? ?: Modifier, content)
        }
    }
}
