package shared

import app.bookmarks.EditorState
import app.bookmarks.addNewFolderItems

/**
 * The lazy column content of the new-folder screen (NewBookmarkFolder builds it with kind 4, the
 * only kind its callers use): the folder-name field and the save button of [model]. The screen
 * passes its goBack with it; the saved callback inside [model] is what returns.
 */
class FormContentLambda(
    val kind: Int,
    val model: EditorState,
    val goBack: () -> Unit,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as i0.g_2).addNewFolderItems(model)
    }
}
