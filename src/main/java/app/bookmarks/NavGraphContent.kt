/*
 * Builds the bookmarks navigation content along one of two paths, chosen by the kind the
 * constructor sets. The folder constructor routes its scope, folder list, title and callbacks into
 * FolderBookmarksContent. The graph constructor keeps the view model, browser tab, nav controller
 * and context. When invoked with a NavGraphBuilder, it registers four routes whose content objects
 * share the same state and repository. Both constructors pack values into the same generic fields,
 * so invoke's casts depend on the order each constructor uses.
 */
package app.bookmarks

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import app.db.entity.BookmarksFolder
import com.google.android.gms.internal.play_billing.o1_2
import app.sync.BookmarksRep
import kotlinx.coroutines.CoroutineScope
import app.main.ZeusAppViewModel
import app.webview2.WebTab
import routes.HomeRoute
import routes.SaveToFolderRoute
import screens.RouteContent

/**
 * Kind 0 fills the folder list, kind 1 builds the bookmarks navigation graph.
 */
class NavGraphContent private constructor(
    val kind: Int,
    val owner: Any?,
    val repository: BookmarksRep,
    val source: Any?,
    val onBack: () -> Any?,
    val handler: Any?,
    val argument: Any?,
    val onAction: () -> Any?,
    val state: MutableState<*>,
) : (Any?) -> Unit {

    /**
     * Stored as scope in owner, folders in source, onSelect in handler and title in argument.
     */
    constructor(
        scope: CoroutineScope,
        repository: BookmarksRep,
        folders: List<*>,
        onBack: () -> Any?,
        onSelect: (Any?) -> Any?,
        title: String,
        onAction: () -> Any?,
        state: MutableState<*>,
        folder: BookmarksFolder,
    ) : this(0, scope, repository, folders, onBack, onSelect, title, onAction, state)

    /**
     * Stored as viewModel in owner, browser in source, navController in handler and context in
     * argument.
     */
    constructor(
        viewModel: ZeusAppViewModel,
        onBack: () -> Any?,
        browser: WebTab,
        repository: BookmarksRep,
        onAction: () -> Any?,
        navController: o8.b0_2,
        state: MutableState<*>,
        context: Context,
    ) : this(1, viewModel, repository, browser, onBack, navController, context, onAction, state)

    override fun invoke(graph: Any?) {
        when (kind) {
            0 -> FolderBookmarksContent(owner as CoroutineScope, repository, source as List<*>, onBack, handler as (Any?) -> Any?, argument as String, onAction, state).invoke(graph)

            else -> {
                val viewModel = owner as ZeusAppViewModel
                val browser = source as WebTab
                val navController = handler as o8.b0_2
                val context = argument as Context
                // The argument must be a NavGraphBuilder on this path, or the cast throws.
                val host = graph as NavGraphBuilder
                // Routes are registered in the order home, folderItems, selectFolderToSave and
                // newFolder. Each content object is wrapped by q1.b_2 with its own key and passed
                // to o1_2.n with its route string.
                val home = HomeRoute(viewModel, onBack, browser, repository, onAction, navController, state)
                o1_2.n(host, "home", null, q1.b_2(home, true, 799251866), 254)
                val folderItems = FolderItemsRoute(state, navController, repository, browser, onBack)
                o1_2.n(host, "folderItems", null, q1.b_2(folderItems, true, -1645861757), 254)
                val saveToFolder = SaveToFolderRoute(navController, viewModel, repository, context, browser, onAction)
                o1_2.n(host, "selectFolderToSave", null, q1.b_2(saveToFolder, true, -2130807006), 254)
                // The new-folder screen is given only the nav controller and the repository.
                val newFolder = RouteContent(2, navController, repository)
                o1_2.n(host, "newFolder", null, q1.b_2(newFolder, true, 1679215041), 254)
            }
        }
    }
}
