package app.bookmarks

class DrawerCallbackLambda(
    val stateHolder: FolderFormModel,
    val caseId: Int
) : (Any) -> Unit {

    /**
     * caseId 0 stores a String into stateHolder.text. Any other value draws the drawer content
     * from an i0.g_2 scope.
     */
    override fun invoke(p1: Any) {
        when (caseId) {
            0 -> {
                val text = p1 as String
                stateHolder.text.value = text
            }

            else -> {
                val scope = p1 as i0.g_2
                BookmarksRep.BaseDrawerContent(scope, stateHolder)
            }

        }
    }
}
