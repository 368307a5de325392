package routes

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.bookmarks.BookmarksScreen
import app.bookmarks.FolderSelectionSync
import app.bookmarks.NavActions
import app.main.ZeusAppViewModel
import app.sync.BookmarksRep
import app.ui7.LoadUrlAction
import app.ui7.OptionItem
import app.webview2.WebTab
import com.mivodex.zeus.R

/**
 * The browser menu's bookmarks home ("home" of NavGraphContent kind 1, written from that caller):
 * a row that saves the tab's page (the folder to save it in, "selectFolderToSave"), then the
 * bookmarks screen of the Bookmarks tab, where a folder opens its items and a bookmark opens in
 * [tab], closing the menu ([onAction]). [state] keeps the picked folder.
 */
class HomeRoute(
    private val viewModel: ZeusAppViewModel,
    private val onBack: () -> Any?,
    private val tab: WebTab,
    private val repository: BookmarksRep,
    private val onAction: () -> Any?,
    private val navController: o8.b0_2,
    private val state: MutableState<*>,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        Column {
            OptionItem(title = stringResource(R.string.bookmark_save), icon = null, onClick = { NavActions(navController, 9).invoke() })
            BookmarksScreen(
                viewModel, FolderSelectionSync(state as MutableState<Any?>, navController, 0) as (Any?) -> Unit,
                { bookmark: Any? -> LoadUrlAction(tab, { onAction() }, 2).invoke(bookmark); Unit }, { NavActions(navController, 1).invoke() }, true,
                composer as i1.r_2, 0,
            )
        }
    }
}
