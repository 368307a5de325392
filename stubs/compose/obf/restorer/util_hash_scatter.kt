// Hand-on: androidx.collection's MutableScatterMap under the restorer's package util.hash with R8's
// names (g0_2; e the size, c contains, a clear, m set, g get), and ScatterMapKt as o0_2 (a the
// empty marker). The map itself is the real androidx.collection one.
@file:Suppress("ClassName", "unused")
package util.hash

import androidx.collection.MutableScatterMap

class g0_2 {
    private val map = MutableScatterMap<Any?, Any?>()
    val e: Int get() = map.size
    fun c(key: Any?): Boolean = map.containsKey(key)
    fun a() = map.clear()
    fun m(key: Any?, value: Any?) = map.set(key, value)
    fun g(key: Any?): Any? = map[key]
}

class o0_2 private constructor() {
    companion object {
        @JvmField val a: Any = Any()
    }
}
