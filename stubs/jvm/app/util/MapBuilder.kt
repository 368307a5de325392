// Hand-on for kotlin.collections.MapsKt under the restorer's name app.util.MapBuilder: mapOf forwards
// to the real function.
package app.util

object MapBuilder {
    /** mapOf(pairs). */
    @JvmStatic fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}
