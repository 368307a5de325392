package app.bookmarks

import i1.i1_2
import app.sync.BookmarksRep

/** State of the editor: the text being typed and what is needed to save it. */
class EditorState(
    val coroutineScope: fs.a0_2,
    val bookmarksRep: BookmarksRep,
    val onSaved: kp.a_2
) {
    /**
     * Starts empty for each EditorState. Both the text field and the save button read it.
     */
    val text: i1_2 = i1.b_2.x("")
}
