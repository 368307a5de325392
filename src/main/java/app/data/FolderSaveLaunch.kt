package app.data

import app.bookmarks.EditorState
import kotlinx.coroutines.launch

/**
 * The save button of the bookmark-folder editor: runs the editor's save task in the editor's
 * scope on the shared dispatcher.
 * (Body of the merged app.data.LambdaDispatcher, kind 5, moved into its own class; the editor
 * passes its EditorState, which the body read as a JobOwner's scope.)
 */
class FolderSaveLaunch(val owner: EditorState) : kp.a_2 {
    override fun invoke(): Any? {
        // BackgroundTask runs in the owner's scope on the shared dispatcher.
        owner.coroutineScope.launch(ms.d_2.f, block = BackgroundTask(owner, null, 5))
        return Unit
    }
}
