package app.tv.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.adapter.ScopedLoadState
import app.ads2.ServerApi
import app.db.entity.Bookmark
import app.history.HistoryRepository
import app.history.VisitedWebsite
import app.main.ZeusAppViewModel
import app.video.repository.VideosRepository
import com.mivodex.zeus.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The home screen's sections (R8's static holder of their composables). Written from the Home
 * list's item contents (ItemBuilder, ListItem), with only the members they call, in the lowered
 * form they call: the search row, then titled rows of cards for the favorites, the shortcuts and
 * the visited websites; a card's click hands its item on; and the rating prompt's buttons.
 */
object HomeSections {
    /** The search row: a Search button whose click runs [openSearch] (ListItem's tracked search). */
    @JvmStatic
    @Composable
    fun showSectionTitle(
        viewModel: ZeusAppViewModel, modifier: Modifier, openSearch: () -> Unit, onText: (Any?) -> Unit,
        onAction: (Any?) -> Unit, composer: i1.r_2, changed: Int,
    ) {
        m2.c_2.e(modifier, openSearch, null, stringResource(R.string.search), false, null, 0L, 0L, composer, 0, 0)
    }

    /** The favorites folder's bookmarks (the view model's homeItems); a click hands the bookmark on. */
    @JvmStatic
    @Composable
    fun showFavoritesSection(modifier: Modifier, favorites: ScopedLoadState, onAction: (Any?) -> Unit, composer: i1.r_2, changed: Int) {
        bookmarkRow(modifier, R.string.favorites, favorites) { onAction(it) }
    }

    /** The shortcuts folder's bookmarks (homeItemsByIndex), [height] units high; a click hands the URL on. */
    @JvmStatic
    @Composable
    fun showSitesSection(modifier: Modifier, viewModel: ZeusAppViewModel, onAction: (Any?) -> Unit, height: Float, composer: i1.r_2, changed: Int) {
        bookmarkRow(modifier, R.string.shortcuts, viewModel.homeItemsByIndex) { onAction(it.url) }
    }

    /** The visited websites the history keeps, [height] units high; a click hands the website on. */
    @JvmStatic
    @Composable
    fun showHistorySection(
        modifier: Modifier, historyRepository: HistoryRepository, videosRepository: VideosRepository, serverApi: ServerApi,
        kind: Int, height: Float, onAction: (Any?) -> Unit, composer: i1.r_2, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val websites = (historyRepository.getLazyStore().store as StateFlow<List<VisitedWebsite>>).collectAsState()
        cardRow(modifier, R.string.history, websites.value, { it.url }, onAction)
    }

    /** A button of the home's rating prompt (RatingPromptContent: Yes, No, x) that runs [onClick]. */
    @Composable
    fun promptButton(modifier: Modifier, text: String, onClick: () -> Any?) {
        Button(onClick = { onClick() }, modifier = modifier) { Text(text = text) }
    }

    /** A folder's bookmarks once its loader has returned their flow; nothing before. */
    @Composable
    private fun bookmarkRow(modifier: Modifier, title: Int, folder: ScopedLoadState, onClick: (Bookmark) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val flow = folder.state.value as? Flow<List<Bookmark>> ?: return
        val bookmarks = flow.collectAsState(emptyList())
        cardRow(modifier, title, bookmarks.value, { it.title }, onClick)
    }

    /** A titled row with one card an item, labelled by [label]; an empty list shows nothing. */
    @Composable
    private fun <T> cardRow(modifier: Modifier, title: Int, list: List<T>, label: (T) -> String, onClick: (T) -> Unit) {
        if (list.isEmpty()) return
        Column(modifier = modifier) {
            Text(text = stringResource(title))
            LazyRow {
                items(list) { item ->
                    Card(onClick = { onClick(item) }, modifier = Modifier.padding(8.dp)) { Text(text = label(item)) }
                }
            }
        }
    }
}
