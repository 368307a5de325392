// Stand-in for androidx.compose.foundation.lazy.grid under R8's package j0: f_2 is
// LazyGridIntervalContent (the items a LazyGridScope content adds; the content runs at once on it:
// c its intervals, d whether an item set its own span, e the default span), e_2 an interval (key,
// span, content type, content), h_2 LazyGridItemScope, n_2.f the default content type, g_2 the
// single-item adapter. Nothing is measured: spans are kept as given.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package j0

/** LazyGridItemScope */
interface h_2

object GridItemScope : h_2

/** An interval of grid items: key, span and content type by index, and the items' content. */
class e_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any)

/** The intervals of a grid, in order; c(count, interval) adds one. */
class GridIntervals {
    val intervals = ArrayList<Pair<Int, e_2>>()
    fun c(count: Int, interval: e_2) {
        if (count > 0) intervals.add(count to interval)
    }
}

/** item{}'s adapter: runs content(scope, composer, changed) for the item's index. */
class g_2(@JvmField val a: Any) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        (a as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changed)
}

class f_2() {
    @JvmField val c = GridIntervals()
    @JvmField var d = false

    /** LazyGridIntervalContent(content): content adds the items at once. */
    @Suppress("UNCHECKED_CAST")
    constructor(content: Any) : this() {
        (content as Function1<Any?, Any?>).invoke(this)
    }

    /** item(key, span, contentType, content) with the defaults the lowered code leaves out. */
    fun item(key: Any?, content: Any) =
        c.c(1, e_2(if (key != null) { _: Int -> key } else null, e, n_2.f, g_2(content)))

    companion object {
        /** The default span: one cell (GridItemSpan(1)). */
        @JvmField val e: Any = { _: Any?, _: Int -> 1L }
    }
}

class n_2 private constructor() {
    companion object {
        /** The default content type: none. */
        @JvmField val f: Any = { _: Int -> null }
    }
}
