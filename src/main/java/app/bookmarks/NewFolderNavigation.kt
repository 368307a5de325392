package app.bookmarks

/**
 * Opens the new folder form: navigates to the "newFolder" route of the folders' graph
 * (FolderGraphBuilder). (Written from its caller, FoldersRoute, which builds it as
 * NavigateAction(navController, 1) and hands it to the folders screen as its new-folder click.)
 */
class NewFolderNavigation(val navController: o8.b0_2) : kp.a_2 {
    override fun invoke(): Any? {
        navController.navigate("newFolder")
        return uo.e0_2.a
    }
}
