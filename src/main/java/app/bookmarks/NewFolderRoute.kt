package app.bookmarks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.main.ZeusAppViewModel

/**
 * The "newFolder" destination: the new folder form, which goes back when done.
 * (Body of the merged app.bookmarks.RouteContent, route 0, moved into its own class; RouteContent
 * hands route 0 on.)
 */
class NewFolderRoute(
    val viewModel: ZeusAppViewModel,
    val navController: o8.b0_2,
) : (
    AnimatedContentScope,
    NavBackStackEntry,
    Composer,
    Int,
) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val bookmarksRepository = viewModel.bookmarksRepository
        // A different navController rebuilds onBack, so the callback never acts on a stale
        // controller.
        val navChanged = composer.changed(navController)
        var onBack = composer.rememberedValue()
        // Composer.Empty means the slot has never been written, which is the case on first
        // composition.
        if (navChanged || onBack === Composer.Empty) {
            onBack = NavActions(navController, 0)
            composer.updateRememberedValue(onBack)
        }
        NewBookmarkFolder(8, bookmarksRepository, composer as i1.r_2, onBack as () -> Unit)
    }
}
