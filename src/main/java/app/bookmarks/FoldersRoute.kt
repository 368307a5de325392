package app.bookmarks

import app.main.ZeusAppViewModel
import androidx.compose.runtime.MutableState
import i1.a1
import i1.v0_2

/**
 * The "folders" destination: the bookmarks screen, where picking a folder opens its items and the
 * new-folder click opens the new folder form.
 * (Body of the merged app.bookmarks.ComposableRoute, classId 0, moved into its own class;
 * ComposableRoute hands classId 0 on.)
 */
class FoldersRoute(
    val viewModel: ZeusAppViewModel,
    val navController: o8.b0_2,
    val onOpen: kp.k_2,
    val showNewFolder: Boolean,
    val selectedFolder: a1<*>
) : kp.p_2 {

    override fun invoke(scope: Any?, entry: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as i1.r_2
        val navChanged = composer.h(navController)
        var folderSelected = composer.P()
        val empty: v0_2 = i1.m_2.a
        // Rebuilt only when navController changes. selectedFolder is not checked, so this
        // relies on it being the same a1 object.
        if (navChanged || folderSelected === empty) {
            folderSelected = FolderSelectionSync(selectedFolder as MutableState<Any?>, navController, 0)
            composer.m0(folderSelected)
        }
        val onFolderSelected = folderSelected as (Any?) -> Unit
        val backChanged = composer.h(navController)
        var onBack = composer.P()
        if (backChanged || onBack === empty) {
            onBack = NewFolderNavigation(navController)
            composer.m0(onBack)
        }
        BookmarksScreen(
            viewModel, onFolderSelected, onOpen as (Any?) -> Unit, onBack as kp.a_2,
            showNewFolder, composer, 1572864
        )
        return uo.e0_2.a
    }
}
