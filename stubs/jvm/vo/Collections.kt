// Hand-on for kotlin.collections (CollectionsKt, MapsKt, EmptyList, EmptyMap) under R8's merged names
// vo.o_2, vo.a0_2, vo.v_2, vo.w_2, ArraysKt vo.m_2, ArrayAsCollection vo.k_2: each member forwards to the real
// collection function.
package vo

object o_2 {
    /** firstOrNull(). */
    @JvmStatic fun R(items: Iterable<*>): Any? = items.firstOrNull()

    /** firstOrNull() of a list. */
    @JvmStatic fun <T> Z(items: List<T>): T? = items.firstOrNull()

    /** last() of a list. */
    @JvmStatic fun <T> Y(items: List<T>): T = items.last()

    /** first(). */
    @JvmStatic fun P(items: Iterable<*>): Any? = items.first()

    /** toList(). */
    @JvmStatic fun x0(items: Iterable<*>): List<Any?> = items.toList()

    /** A copy of the elements as a list (the start-up timeout snapshots its ready steps with it). */
    @JvmStatic fun A0(items: Iterable<*>): List<Any?> = items.toList()

    /** plus(elements). */
    @JvmStatic fun f0(items: Collection<*>, elements: Iterable<*>): List<Any?> = items.plus(elements)

    /** plus(element). */
    @JvmStatic fun f0(items: Collection<*>, element: Any?): List<Any?> = items.plus(element)

    /** joinToString(separator, prefix, postfix, transform) with ", " and "" for the nulls. */
    @JvmStatic fun W(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
                     transform: ((Any?) -> Any?)?, defaults: Int): String =
        items.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform?.let { f -> { f(it) as CharSequence } })
}

object a0_2 {
    /** toMap(). */
    @JvmStatic fun <K, V> H(map: Map<out K, V>): Map<K, V> = map.toMap()

    /** mapOf(pairs). */
    @JvmStatic fun z(vararg pairs: Pair<Any?, Any?>): Map<Any?, Any?> = mapOf(*pairs)

    /** mapOf(a, b, c). */
    @JvmStatic fun y(a: Pair<Any?, Any?>, b: Pair<Any?, Any?>, c: Pair<Any?, Any?>): Map<Any?, Any?> = mapOf(a, b, c)
}

object v_2 {
    /** EmptyList. */
    @JvmField val f: List<Any?> = emptyList()
}

object w_2 {
    /** EmptyMap. */
    @JvmField val f: Map<Any?, Any?> = emptyMap()
}

/** ArraysKt (R8-merged): e0 toList */
object m_2 {
    @JvmStatic fun e0(array: Array<out Any?>): List<Any?> = array.toList()
}

/** ArrayAsCollection(values, isVarargs): the array seen as a collection, which ArrayList(...) copies. */
class k_2(private val values: Array<out Any?>, private val isVarargs: Boolean) : AbstractCollection<Any?>() {
    override val size: Int get() = values.size
    override fun iterator(): Iterator<Any?> = values.iterator()
}
