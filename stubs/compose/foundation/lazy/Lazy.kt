// Stand-in for androidx.compose.foundation.lazy: LazyColumn and LazyRow run their LazyListScope
// content to collect the items, then compose every item in order (nothing is measured, so none is
// left out), each in a group keyed by its key or index. The list state keeps the first visible
// index that scrolling sets.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Ui
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import v1.p_2

interface LazyItemScope {
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): p_2 = v1.a_2.wrap(this)
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): p_2 = v1.a_2.wrap(this)
    fun Modifier.fillParentMaxHeight(fraction: Float = 1f): p_2 = v1.a_2.wrap(this)
    fun Modifier.animateItem(vararg specs: Any?): p_2 = v1.a_2.wrap(this)
    fun Modifier.animateItemPlacement(vararg specs: Any?): p_2 = v1.a_2.wrap(this)
}

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: LazyItemScope.(Int) -> Unit)
    fun stickyHeader(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit) = item(key, contentType, content)
}

inline fun <T> LazyListScope.items(
    items: List<T>,
    noinline key: ((T) -> Any)? = null,
    noinline contentType: (T) -> Any? = { null },
    crossinline itemContent: LazyItemScope.(T) -> Unit,
) = items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, { i: Int -> contentType(items[i]) }) {
    itemContent(items[it])
}

inline fun <T> LazyListScope.itemsIndexed(
    items: List<T>,
    noinline key: ((Int, T) -> Any)? = null,
    crossinline contentType: (Int, T) -> Any? = { _, _ -> null },
    crossinline itemContent: LazyItemScope.(Int, T) -> Unit,
) = items(items.size, if (key != null) { i: Int -> key(i, items[i]) } else null, { i: Int -> contentType(i, items[i]) }) {
    itemContent(it, items[it])
}

/** The state of a lazy list: the first visible item, which scrolling moves. */
open class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    private val index = mutableIntStateOf(firstVisibleItemIndex)
    private val offset = mutableIntStateOf(firstVisibleItemScrollOffset)

    val firstVisibleItemIndex: Int get() = index.intValue
    val firstVisibleItemScrollOffset: Int get() = offset.intValue
    val isScrollInProgress: Boolean get() = false
    val canScrollForward: Boolean get() = false
    val canScrollBackward: Boolean get() = index.intValue > 0

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        this.index.intValue = index
        offset.intValue = scrollOffset
    }

    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)

    fun requestScrollToItem(index: Int, scrollOffset: Int = 0) {
        this.index.intValue = index
        offset.intValue = scrollOffset
    }

    /** With no item measured, a raw delta moves the first item's scroll offset (not below 0); returns what it used. */
    fun dispatchRawDelta(delta: Float): Float {
        val old = offset.intValue
        offset.intValue = (old + delta.toInt()).coerceAtLeast(0)
        return (offset.intValue - old).toFloat()
    }
}

fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { i0.v_2(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/** Composes the items the content adds, each in a group keyed by its key or index. */
internal fun lazyList(modifier: Modifier, content: Any) = lazyListOf(Composer.current(), modifier, content)

/** A lazy list on composer [c]: content adds the items to a list scope, then each is composed. */
fun lazyListOf(c: Composer, modifier: Modifier, content: Any) {
    val scope = i0.g_2()
    @Suppress("UNCHECKED_CAST")
    (content as Function1<Any?, Any?>).invoke(scope)
    Ui.node(c, content.javaClass.name.hashCode(), modifier, null, { scope.composeItems(c) }, null)
}

fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = lazyList(modifier, content)

fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(Dp(0f)),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = lazyList(modifier, content)
