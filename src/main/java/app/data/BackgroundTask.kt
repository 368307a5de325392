package app.data

import app.bookmarks.EditorState
import app.db.entity.BookmarksFolder
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The bookmark-folder editor's save task (kind 5, the only kind its caller starts): stores a new
 * folder named by the editor's text, then tells the editor it was saved.
 * Written from its caller, FolderSaveLaunch, which launches it in the editor's scope on the IO
 * dispatcher.
 */
class BackgroundTask(
    val owner: EditorState,
    completion: Continuation<Unit>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = owner.text.value as String
        owner.bookmarksRep.bookmarksDao.enter(BookmarksFolder(0, name, false, 0, Date(), Date()))
        owner.onSaved.invoke()
    }
}
