package app.bookmarks

class DrawerCallbackLambda(
    val stateHolder: EditorState,
    val caseId: Int
) : kp.k_2 {

    /**
     * caseId 0 stores a String into stateHolder.text. Any other value adds the new-folder items
     * (the name field and the save button) to an i0.g_2 lazy list scope.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val text = p1 as String
                stateHolder.text.value = text
            }

            else -> {
                val scope = p1 as i0.g_2
                scope.addNewFolderItems(stateHolder)
            }

        }
        return Unit
    }
}
