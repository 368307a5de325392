// Stand-in for androidx.tv.foundation.lazy.list: the scope a TV lazy list's builder fills. Nothing is
// measured, so no item is left out: each item is composed as the builder declares it, in a group
// of its own kept by its key (or its index).
package androidx.tv.foundation.lazy.list

import androidx.compose.runtime.Composer

interface TvLazyListItemScope

interface TvLazyListScope {
    /** content: TvLazyListItemScope.() -> Unit, plain or lowered */
    fun item(key: Any? = null, contentType: Any? = null, content: Any)

    /** itemContent: TvLazyListItemScope.(index) -> Unit, plain or lowered */
    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: Any? = null, itemContent: Any)
}

fun <T> TvLazyListScope.items(
    items: List<T>,
    key: ((T) -> Any)? = null,
    contentType: (T) -> Any? = { null },
    itemContent: TvLazyListItemScope.(T) -> Unit,
) = items(items.size, key?.let { k -> { i: Int -> k(items[i]) } }, null) { i: Int -> itemContent(TvItemScope, items[i]) }

object TvItemScope : TvLazyListItemScope

/** The scope of a builder run inside a composition: composes each item at once. */
class TvLazyListContent(private val composer: Composer) : TvLazyListScope {
    private var index = 0

    override fun item(key: Any?, contentType: Any?, content: Any) {
        compose(key ?: index, content, null)
        index++
    }

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: Any?, itemContent: Any) {
        for (i in 0 until count) {
            compose(key?.invoke(i) ?: index, itemContent, i)
            index++
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(key: Any, content: Any, i: Int?) {
        composer.startGroupInternal(-3000, key)
        when {
            content is q1.b_2 && i != null -> content.invoke(TvItemScope, i, composer, 0)
            content is q1.b_2 -> content.invoke(TvItemScope, composer, 0)
            i != null && content is Function4<*, *, *, *, *> -> (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(TvItemScope, i, composer, 0)
            i != null && content is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>).invoke(TvItemScope, i)
            i != null -> (content as Function1<Any?, Any?>).invoke(i)
            content is Function3<*, *, *, *> -> (content as Function3<Any?, Any?, Any?, Any?>).invoke(TvItemScope, composer, 0)
            content is Function1<*, *> -> (content as Function1<Any?, Any?>).invoke(TvItemScope)
            else -> (content as Function0<Any?>).invoke()
        }
        composer.endGroupInternal()
    }
}
