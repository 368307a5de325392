// Stand-in for coil3's request and coil-compose's AsyncImage (and their R8 names in lb and wa): a
// request is built and kept, and AsyncImage is a node that records its content description. No
// image is loaded: nothing is drawn, so the image's onSuccess/onState never run and a caller's
// placeholder stays.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package coil3.request

import android.content.Context

/** CachePolicy (lb.b_2 under R8) */
typealias CachePolicy = lb.b_2

open class ImageRequest(val context: Context, val data: Any?, val extras: Map<Any?, Any?>, val memoryCacheKeyExtras: Map<String, String>) {
    /** the builder's fields under their R8 names: c data, g the memory cache key, k the memory cache policy, n the placeholder */
    open class Builder(@JvmField val context: Context) {
        @JvmField var c: Any? = null
        @JvmField var g: String? = null
        @JvmField var k: lb.b_2? = null
        @JvmField var n: Function1<Any?, Any?>? = null
        private val extrasBuilder = Extras()
        private val keys = LinkedHashMap<String, String>()

        val extras: Extras get() = extrasBuilder
        fun b(): Extras = extrasBuilder
        fun c(): MutableMap<String, String> = keys

        fun data(data: Any?): Builder {
            c = data
            return this
        }

        fun build(): lb.g_2 = lb.g_2(context, c, HashMap(extrasBuilder.a), HashMap(keys))
        fun a(): lb.g_2 = build()
    }

    /** Extras.Builder: a the values by key */
    class Extras {
        @JvmField val a = LinkedHashMap<Any?, Any?>()
        operator fun set(key: Any?, value: Any?) {
            a[key] = value
        }
    }
}
