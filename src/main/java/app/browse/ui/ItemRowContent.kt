/*
 * Renders the VideoItemCard for one index of a lazy row. It looks up the video, marks it selected
 * when its id is in selectedIds, and binds click and long-click callbacks to that video. Both
 * callbacks are kept in the composer and rebuilt only when the handler or the video changes, or
 * when nothing has been stored yet. When the changed flags allow it, the whole body is skipped.
 */
package app.browse.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import app.db.entity.Video
import app.ui6.VideoItemCard

class ItemRowContent(
    private val items: List<Video>,
    private val selectedIds: Set<Int>,
    private val selectionMode: Boolean,
    private val onClick: (Video) -> Unit,
    private val onLongClick: (Video) -> Unit,
    private val enabled: Boolean,
) : (TvLazyListItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: TvLazyListItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller has not set the index bits, this asks the composer whether index changed
        // and records 32 for changed or 16 for unchanged.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            // index must lie in 0 until items.size; List.get throws otherwise.
            val video: Video = items.get(index)
            // Only the first card in the row gets leading padding
            val start = if (index == 0) 16.dp else 0.dp
            val modifier: Modifier = Modifier.padding(start = start, end = 8.dp)
            val id = video.id
            val selected: Boolean = selectedIds.contains(id)
            val click = onClick
            // Uses the non-short-circuit or so that both changed checks run on every pass, which
            // keeps the composer's slot reads in the same order.
            val invalidClick: Boolean = composer.changed(click) or composer.changedInstance(video)
            var onItemClick: Any? = composer.rememberedValue()
            if (invalidClick || onItemClick === Composer.Empty) {
                onItemClick = VideoCallback(click, video, 0)
                composer.updateRememberedValue(onItemClick)
            }

            val longClick = onLongClick
            val invalidLongClick: Boolean = composer.changed(longClick) or composer.changedInstance(video)
            // This read returns the slot after the click callback, so the two remember blocks must
            // keep this order.
            var onItemLongClick: Any? = composer.rememberedValue()
            if (invalidLongClick || onItemLongClick === Composer.Empty) {
                onItemLongClick = VideoCallback(longClick, video, 1)
                composer.updateRememberedValue(onItemLongClick)
            }

            VideoItemCard(
                modifier,
                video,
                false,
                selectionMode,
                onItemClick as () -> Unit,
                onItemLongClick as () -> Unit,
                enabled,
                selected,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
