/*
 * Fills a lazy row with one item per bookmark, each drawn by a shared RowItemContent that looks up
 * items[index], then appends a single DpadRowItem.
 */
package app.tv.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.tv.foundation.lazy.list.TvLazyListScope
import app.db.entity.Bookmark
import app.main.ZeusAppViewModel
import app.scope.ScopeHolder

/**
 * Row content: one item per bookmark followed by a trailing action item.
 */
class HomeRowsContent(
    val items: List<Bookmark>,
    val state: ZeusAppViewModel,
    val padding: Float,
    val itemSpacing: Float,
    val onItemClick: (Bookmark) -> Unit,
    val navigator: ScopeHolder,
    val focusState: MutableState<Boolean>,
    val selectedState: MutableState<Boolean>,
) : (TvLazyListScope) -> Unit {
    override fun invoke(scope: TvLazyListScope) {
        val items = this.items
        val size = items.size
        val rowItem = RowItemContent(items, state, padding, itemSpacing, onItemClick)
        // The count is read once here; with an empty list only the trailing item is emitted.
        scope.items(size, itemContent = composableLambdaInstance(-966383788, true, rowItem))

        val trailingItem = DpadRowItem(padding, itemSpacing, navigator, state, focusState, selectedState)
        // Added after items(), so the action card always comes last.
        scope.item(content = composableLambdaInstance(582229053, true, trailingItem))
    }
}
