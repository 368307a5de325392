/*
 * Adds one lazy-list entry per video by giving LazyListItems.items a count of items.size and an
 * ItemRowContent that draws the entry for each index.
 */
package app.browse.ui

import androidx.tv.foundation.lazy.list.TvLazyListScope
import app.db.entity.Video
import app.ui.lists.LazyListItems

class GridRowContent(
    private val items: List<Video>,
    private val selectedIds: Set<Int>,
    private val selectionMode: Boolean,
    private val onClick: (Video) -> Unit,
    private val onLongClick: (Video) -> Unit,
    private val enabled: Boolean,
) : (TvLazyListScope) -> Unit {
    override fun invoke(scope: TvLazyListScope) {
        val size: Int = items.size
        // One ItemRowContent instance serves every index, and it looks up its own video.
        val content: ItemRowContent =
            ItemRowContent(items, selectedIds, selectionMode, onClick, onLongClick, enabled)
        LazyListItems.items(scope, size, null, q1.b_2(content, true, 674971822), 6)
    }
}
