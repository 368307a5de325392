// Stand-in for androidx.compose.foundation.lazy.layout under R8's package k0: u_2 is
// LazyLayoutItemProvider (a index of a key, b item count, c key of an index, d content type,
// e composes the item).
@file:Suppress("ClassName")
package k0

interface u_2 {
    fun a(key: Any): Int
    fun b(): Int
    fun c(index: Int): Any
    fun d(index: Int): Any?
    fun e(index: Int, key: Any, composer: i1.r_2, changed: Int)
}
