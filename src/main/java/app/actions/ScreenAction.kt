package app.actions

import com.common.videofinder.VideoInfo

/**
 * The video player route's callbacks that the app's nav graph (MainNavGraph) hands to
 * addVideoPlayerRoute, picked by [kind] (R8 merged them into one class):
 * - 19: play a video: the player route is opened again for it;
 * - 20: open a URL (the video's source page): the player is left and the URL opens in the browser
 *   through the app's open lambda (URL, flag, fullscreen).
 */
@Suppress("UNCHECKED_CAST")
class ScreenAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Kind 12 (ActionHandler's video rows, over a scope and the view model) has no body in the
        // tree.
        when (kind) {
            19 -> (first as o8.b0_2).navigateToVideoPlayer(p1 as VideoInfo, emptyList(), null)
            20 -> {
                val navController = first as o8.b0_2
                val onOpen = second as (Any?, Any?, Any?) -> Any?
                navController.popBackStack()
                onOpen(p1 as String, false, null)
            }
        }
    }
}
