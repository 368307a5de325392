package app.actions

import androidx.navigation.NavController
import com.common.videofinder.VideoInfo

/**
 * The root nav graph's one-argument callbacks, picked by [kind] (R8 merged them into one class):
 * 19 is the player route's onPlay (a video to play, with the nav controller and the main panel's
 * navigator), 20 its onOpenUrl (a URL to open, with the nav controller and the app's open lambda,
 * which takes the URL, a flag and the fullscreen option).
 */
class ScreenAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val navController = first as NavController
        when (kind) {
            19 -> {
                val info = p1 as VideoInfo
                // The player on top is left first, so the new video does not stack a second player.
                navController.popBackStack()
                navController.navigateToVideoPlayer(info, emptyList(), null)
            }
            else -> {
                val url = p1 as String
                val open = second as (Any?, Any?, Any?) -> Any?
                navController.popBackStack()
                open(url, false, null)
            }
        }
    }
}
