package app.bookmarks

import app.main.ZeusAppViewModel
import com.google.android.gms.internal.play_billing.o1_2
import i1.a1

/**
 * Builds the bookmark folders' navigation graph: the folder list, a folder's items and the new
 * folder form.
 * (Body of the merged app.bookmarks.AppNavGraph, classId 0, moved into its own class; AppNavGraph
 * hands classId 0 on.)
 */
class FolderGraphBuilder(
    val viewModel: ZeusAppViewModel,
    val navController: o8.b0_2,
    val onOpen: kp.k_2,
    val selectedFolder: a1<*>,
    val featureFlagManager: Boolean
) : kp.k_2 {

    override fun invoke(argument: Any?): Any? {
        val unit = uo.e0_2.a
        val builder = argument as o8.z_2
        val foldersRoute = FoldersRoute(viewModel, navController, onOpen, featureFlagManager, selectedFolder)
        // Registers three destinations on the builder. Navigation must use these exact
        // route strings: "folders", "folderItems" and "newFolder".
        o1_2.n(builder, "folders", null, q1.b_2(foldersRoute, true, -942499555), 254)
        val folderItemsRoute = FolderItemsRoute(selectedFolder, viewModel, onOpen, navController)
        o1_2.n(builder, "folderItems", null, q1.b_2(folderItemsRoute, true, 829389766), 254)
        val newFolderRoute = NewFolderRoute(viewModel, navController)
        o1_2.n(builder, "newFolder", null, q1.b_2(newFolderRoute, true, -1211285339), 254)
        return unit
    }
}
