package app.browse.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import androidx.tv.foundation.lazy.list.TvLazyListScope
import app.db.entity.Video
import app.main.ZeusAppViewModel
import app.ui.items.ListContentType
import app.ui.lists.LazyListItems
import app.ui.rows.VideoListRowContent
import app.ui.state.StateItemContent

/**
 * Builds the Videos tab's list (the video library).
 * (Body of the merged app.browse.ui.DrawerContentBuilder, kind 0, moved into its own class;
 * DrawerContentBuilder hands kind 0 on.)
 */
class VideoLibraryContent(
    private val itemsState: MutableState<*>,
    private val showTitle: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val selection: SnapshotStateMap<Int, Video>,
    private val viewModel: ZeusAppViewModel,
    private val selectionMode: Boolean,
    private val onSelect: (Video?) -> Unit,
    private val firstState: State<*>,
    private val action: () -> Unit,
    // selectedState is the selection-mode flag.
    private val selectedState: MutableState<Boolean>,
    private val onClick: (Video) -> Unit,
    private val onLongClick: (Video) -> Unit,
) : (TvLazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: TvLazyListScope) {
        val expanded = expandedState
        val headerState = firstState
        // Items appear in the order they are added: header, state item, favorites,
        // downloads, last watched, one row per video, then the footer. Reordering these
        // calls reorders the drawer.
        val header = VideosHeaderItem(
            showTitle, expanded, selection, viewModel, selectionMode, onSelect, headerState, action, selectedState,
        )
        LazyListItems.item(scope, q1.b_2(header, true, -263325730))
        val stateItem = StateItemContent(headerState, 1)
        LazyListItems.item(scope, q1.b_2(stateItem, true, -1710687865))
        // All three library sections share the same selection map and expanded state, so
        // selecting in one shows in all.
        val favorites = LibrarySectionItem(selection, expanded, viewModel, onClick, onLongClick, 0)
        LazyListItems.item(scope, q1.b_2(favorites, true, 1547269030))
        val downloads = LibrarySectionItem(selection, expanded, viewModel, onClick, onLongClick, 1)
        LazyListItems.item(scope, q1.b_2(downloads, true, 510258629))
        val lastWatched = LibrarySectionItem(selection, expanded, viewModel, onClick, onLongClick, 2)
        LazyListItems.item(scope, q1.b_2(lastWatched, true, -526751772))
        // The video count is read once, when the list is built. itemsState must hold a
        // List or the cast throws.
        val videos = itemsState.value as List<*>
        val size = videos.size
        val contentType = ListContentType(6, videos)
        val rowContent = VideoListRowContent(videos, viewModel, selection, expanded, onClick, onLongClick)
        // With a null key, rows are identified by position.
        scope.items(
            size,
            null,
            contentType,
            q1.b_2(rowContent, true, 2039820996) as @Composable TvLazyListItemScope.(Int) -> Unit,
        )
        LazyListItems.item(scope, videoListFooter)
    }
}
