// Stand-in for androidx.compose.foundation.lazy under R8's package i0: LazyItemScope b_2, the list
// content g_2 (o(count, key, contentType, itemContent) adds items; b its interval list), an
// interval e_2, the item-content adapter f_2, LazyListState v_2 and rememberLazyListState y_2, the
// default content type p_2.f.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package i0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer

/** LazyItemScope */
interface b_2 : LazyItemScope

object ItemScope : b_2

/** An interval of items: their key and content type by index, and their content. */
class e_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any)

/** The intervals of a list, in order; c(count, interval) adds one. */
class IntervalList {
    val intervals = ArrayList<Pair<Int, e_2>>()
    fun c(count: Int, interval: e_2) {
        if (count > 0) intervals.add(count to interval)
    }
}

/** LazyListIntervalContent: the items a LazyListScope content adds. */
class g_2() : LazyListScope {
    @JvmField val b = IntervalList()

    /** LazyListIntervalContent(content): content adds the items at once. */
    @Suppress("UNCHECKED_CAST")
    constructor(content: Any) : this() {
        (content as Function1<Any?, Any?>).invoke(this)
    }

    /** items(count, key, contentType, itemContent) */
    fun o(count: Int, key: Any?, contentType: Any?, itemContent: Any) = b.c(count, e_2(key, contentType, itemContent))

    override fun item(key: Any?, contentType: Any?, content: LazyItemScope.() -> Unit) =
        b.c(1, e_2(if (key != null) { _: Int -> key } else null, null, { s: LazyItemScope, _: Int -> s.content() }))

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: LazyItemScope.(Int) -> Unit) =
        b.c(count, e_2(key, contentType, itemContent))

    /** Composes every item in order, each in a group keyed by its key or index. */
    @Suppress("UNCHECKED_CAST")
    fun composeItems(c: Composer) {
        var start = 0
        for ((count, interval) in b.intervals) {
            for (i in 0 until count) {
                val key = (interval.a as? Function1<Any?, Any?>)?.invoke(i) ?: (start + i)
                c.startGroupInternal(-2000, key)
                when (val content = interval.c) {
                    // A composable lambda (q1.b_2) is every FunctionN, and Kotlin's arity test takes
                    // the lowest: as an item's content it takes (scope, index, composer, flags).
                    is androidx.compose.runtime.internal.ComposableLambda -> content.invoke(ItemScope, i, c, 0)
                    is Function4<*, *, *, *, *> -> (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(ItemScope, i, c, 0)
                    is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>).invoke(ItemScope, i)
                }
                c.endGroupInternal()
            }
            start += count
        }
    }
}

/** The item{} adapter: runs content(scope, composer, flags) for the item's index. */
class f_2(@JvmField val a: Int, @JvmField val b: Any) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, flags: Any?): Any? = when (b) {
        // A composable lambda (q1.b_2) fails Kotlin's Function3 cast (see composeItems).
        is androidx.compose.runtime.internal.ComposableLambda -> b.invoke(scope, composer, flags)
        else -> (b as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, flags)
    }
}

/** LazyListState; e(delta) is dispatchRawDelta */
open class v_2(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) :
    LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset) {
    fun e(delta: Float): Float = dispatchRawDelta(delta)
}

/** rememberLazyListState(index, composer, mask) */
object y_2 {
    @JvmStatic fun a(index: Int, composer: Composer, mask: Int): v_2 = composer.cache(false) { v_2(index, 0) }
}

/** LazyListIntervalContent's default content type (none), as p_2.f. */
class p_2 private constructor() {
    companion object {
        @JvmField val f: Any = { _: Int -> null }
    }
}
