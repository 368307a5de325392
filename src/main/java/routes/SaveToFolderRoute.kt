package routes

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.main.ZeusAppViewModel
import app.sync.BookmarksRep
import app.ui7.OptionItem
import app.ui7.TitledSection
import app.webview2.WebTab
import com.mivodex.zeus.R
import folders.isRssFeed
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The browser menu's "selectFolderToSave" (NavGraphContent kind 1, written from that caller): the
 * bookmark folders (the news feeds' folder aside); the picked one gets a bookmark of [tab]'s page,
 * under its title, and the menu closes ([onAction]).
 */
class SaveToFolderRoute(
    private val navController: o8.b0_2,
    private val viewModel: ZeusAppViewModel,
    private val repository: BookmarksRep,
    private val context: Context,
    private val tab: WebTab,
    private val onAction: () -> Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        val folders = repository.bookmarksDao.observeFoldersWithBookmarks().collectAsState(emptyList()).value
            .map { it.folder }.filter { !it.isRssFeed() }
        TitledSection(title = stringResource(R.string.bookmark_save), onClick = { navController.popBackStack() }) {
            items(folders.size) { index ->
                val folder = folders[index]
                OptionItem(title = folder.name, icon = null, onClick = {
                    val url = tab.getUrlString()
                    val title = tab.state.title.value ?: url
                    viewModel.viewModelScope.launch(Dispatchers.IO) { repository.insert(folder.id, url, title) }
                    Toast.makeText(context, R.string.bookmark_saved, Toast.LENGTH_SHORT).show()
                    onAction()
                })
            }
        }
    }
}
