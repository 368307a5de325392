package app.actions

import androidx.navigation.NavController
import com.common.videofinder.VideoInfo

/**
 * The root nav graph's one-argument callbacks, picked by [kind] (R8 merged them into one class):
 * 19 is the player route's onPlay (a video whose page to open, with the nav controller and the main
 * panel's navigator), 20 its onOpenUrl (a URL to open, with the nav controller and the app's open lambda,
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
                // The player's source-URL dialog, download dialog and recommendations call this to
                // open the video's page: the player is left, and the main panel's navigator (which
                // hands URLs to the app's open lambda) gets the page, or the video's own URL.
                val navigator = second as (Any?) -> Any?
                navController.popBackStack()
                navigator(info.sourceUrl ?: info.url)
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
