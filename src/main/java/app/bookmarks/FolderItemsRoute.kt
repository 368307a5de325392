package app.bookmarks

import app.data.DispatchLambda
import app.db.entity.BookmarksFolder
import androidx.compose.runtime.MutableState
import app.main.ZeusAppViewModel
import app.sync.BookmarksRep
import app.ui7.LoadUrlAction
import app.webview2.WebTab
import i1.a1
import i1.v0_2

/**
 * The "folderItems" destination: the selected folder's bookmarks (nothing while no folder is
 * selected).
 * (Body of the merged app.bookmarks.ListItemContent, classId 0, moved into its own class;
 * ListItemContent hands classId 0 on.)
 */
class FolderItemsRoute(
    val folderState: a1<*>,
    val repository: BookmarksRep,
    val onItem: kp.k_2,
    val navController: o8.b0_2
) : kp.p_2 {

    constructor(folderState: a1<*>, viewModel: ZeusAppViewModel, onItem: kp.k_2, navController: o8.b0_2) :
        this(folderState, viewModel.bookmarksRepository, onItem, navController)

    /** The browser menu's folder items (NavGraphContent kind 1): a bookmark opens in [tab], then [onBack] runs. */
    constructor(state: MutableState<*>, navController: o8.b0_2, repository: BookmarksRep, tab: WebTab, onBack: () -> Any?) :
        this(state as a1<*>, repository, kp.k_2 { LoadUrlAction(tab, { onBack() }, 2).invoke(it) }, navController)

    override fun invoke(first: Any?, second: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as i1.r_2
        val folder = folderState.value as BookmarksFolder?
        if (folder == null) {
            composer.b0(-596279925)
            composer.p(false)
        } else {
            composer.b0(-596279924)
            // composer.f(null) is folded into the change check even though its input never
            // varies.
            val nullChanged = composer.f(null)
            val itemChanged = nullChanged or composer.f(onItem)
            var itemCallback = composer.P()
            val empty: v0_2 = i1.m_2.a
            if (itemChanged || itemCallback === empty) {
                itemCallback = BookmarkOpenCallback(onItem)
                composer.m0(itemCallback)
            }
            val onItemSelected = itemCallback as kp.k_2
            val navChanged = composer.h(navController)
            var onBack = composer.P()
            if (navChanged || onBack === empty) {
                // Keyed only on navController. folderState is captured but not checked.
                onBack = DispatchLambda(6, navController, folderState)
                composer.m0(onBack)
            }
            BookmarkFolderItems(72, repository, composer, onBack as () -> Unit, onItemSelected as (Any?) -> Unit, folder)
            composer.p(false)
        }
        return uo.e0_2.a
    }
}
