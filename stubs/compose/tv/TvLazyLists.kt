// Stand-in for androidx.tv.foundation.lazy.list's TvLazyColumn and TvLazyRow: the builder fills a
// TvLazyListContent, which composes every item at once in order (nothing is measured, so none is
// left out). The list state (a foundation LazyListState here) keeps what scrolling sets.
package androidx.tv.foundation.lazy.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Ui
import androidx.compose.ui.Modifier

fun TvLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    userScrollEnabled: Boolean = true,
    content: TvLazyListScope.() -> Unit,
) = tvLazyList(modifier, content)

fun TvLazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    userScrollEnabled: Boolean = true,
    content: TvLazyListScope.() -> Unit,
) = tvLazyList(modifier, content)

private fun tvLazyList(modifier: Modifier, content: TvLazyListScope.() -> Unit) {
    val c = Composer.current()
    Ui.node(c, content.javaClass.name.hashCode(), modifier, null, { TvLazyListContent(c).content() }, null)
}
