package app.bookmarks

/**
 * The folder-name field's onValueChange: writes the typed text into [state]'s text, which the
 * field shows and the save button checks. [kind] is 0, the only kind its caller uses.
 */
class TextChangeHandler(val state: EditorState, val kind: Int) : kp.k_2 {
    override fun invoke(p1: Any?): Any? {
        state.text.value = p1 as String
        return Unit
    }
}
