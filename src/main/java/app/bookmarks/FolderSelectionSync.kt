package app.bookmarks

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.db.entity.FolderWithBookmarks

/**
 * Stores the selected folder (or the folder part of it) in [folderState]
 * and opens the folder items route.
 */
class FolderSelectionSync(val folderState: MutableState<Any?>, val navController: NavController, val handlerIndex: Int) :
    Function1<FolderWithBookmarks, Unit> {
    /**
     * Index 0 stores folder.folder and other indexes store the whole FolderWithBookmarks, so
     * readers of folderState must expect the matching type. The state is written before
     * navigating, so folderItems reads it on first composition.
     */
    override fun invoke(folder: FolderWithBookmarks) {
        when (handlerIndex) {
            0 -> {
                folderState.value = folder.folder
                navController.navigate( "folderItems")
            }
            else -> {
                folderState.value = folder
                navController.navigate( "folderItems")
            }
        }
    }
}
