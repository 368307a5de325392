/*
 * Fills a TV lazy row with one item per entry in items, followed by a single trailing add tile
 * that calls onAddClick. The two branches differ only in the constants passed to the key,
 * content-type, item and add-tile helpers. Case 0 uses one set of constants and any other
 * caseIndex uses the other. Scroll state, focus state and the item click callback are shared by
 * every item.
 */
package app.tv.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.tv.foundation.lazy.list.TvLazyListScope
import app.ui.content.IndexedListAccessor
import app.ui.keys.ItemKey
import app.ui.lists.ItemContentType
import app.ui.rows.addTrailingItem
import app.ui.tiles.AddTileContent

class TvRowItemsBuilder(
    private val items: List<Any?>,
    private val scrollState: SnapshotStateList<Any?>,
    private val focusState: MutableState<Boolean>,
    private val onItemClick: (Any?) -> Unit,
    private val onAddClick: () -> Unit,
    private val caseIndex: Int,
) : (TvLazyListScope) -> Unit {
    override fun invoke(scope: TvLazyListScope) {
        when (caseIndex) {
            0 -> {
                val keyOf = ItemKey(16)
                scope.items(
                    count = items.size,
                    key = IndexedListAccessor(20, keyOf, items),
                    contentType = ItemContentType(25, items),
                ) { index ->
                    TvRowItemContent(items, scrollState, focusState, onItemClick, 0)(this, index)
                }
                // Added after the items, so in either branch the add tile is the last entry of the
                // row and lies outside the index range 0 until items.size.
                scope.addTrailingItem(AddTileContent(7, onAddClick))
            }

            else -> {
                val keyOf = ItemKey(17)
                scope.items(
                    count = items.size,
                    key = IndexedListAccessor(21, keyOf, items),
                    contentType = ItemContentType(26, items),
                ) { index ->
                    TvRowItemContent(items, scrollState, focusState, onItemClick, 1)(this, index)
                }
                scope.addTrailingItem(AddTileContent(8, onAddClick))
            }
        }
    }
}
