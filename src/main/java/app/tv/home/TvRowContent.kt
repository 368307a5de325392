/*
 * Supplies the items of a TV lazy row, with one lazy item per entry in items. Each item's key and
 * content type are taken through accessors over the same list. Every item is drawn by a TvRowItem
 * that shares the state map, spacing, config, selection state and select callback.
 */
package app.tv.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.tv.foundation.lazy.list.TvLazyListScope
import app.tv.keys.RowItemKey
import app.tv.rows.RowConfig
import app.ui.content.IndexedListAccessor
import app.ui.lists.ItemContentType

class TvRowContent(
    private val items: List<Any?>,
    private val itemStates: SnapshotStateMap<Any?, Any?>,
    private val spacing: Float,
    private val config: RowConfig,
    private val selectedState: MutableState<Boolean>,
    private val onSelect: (Any?) -> Unit,
) : (TvLazyListScope) -> Unit {
    override fun invoke(scope: TvLazyListScope) {
        val keyOf = RowItemKey(13)
        scope.items(
            count = items.size,
            key = IndexedListAccessor(22, keyOf, items),
            contentType = ItemContentType(27, items),
        ) { index ->
            TvRowItem(items, itemStates, spacing, config, selectedState, onSelect)(this, index)
        }
    }
}
