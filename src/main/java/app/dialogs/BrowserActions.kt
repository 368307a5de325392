package app.dialogs

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions.navigateToVideoPlayer
import com.common.videofinder.VideoRecommendation
import com.common.videofinder.VideoInfo

/**
 * The browser graph's callbacks that BrowserNavBuilder hands on, picked by [kind] (R8 merged them
 * into one class over the nav controller and the graph's two states; written from that caller):
 * - 7: a found video is played: the video player route opens with it, its recommendations and the
 *   index the browser gives (BrowserStartEffect's onOpenVideoPlayer).
 */
@Suppress("UNCHECKED_CAST")
class BrowserActions(
    private val navController: NavController,
    private val overlayState: MutableState<*>,
    private val dialogState: MutableState<*>,
    private val kind: Int,
) : kp.o_2 {
    override fun invoke(index: Any?, video: Any?, recommendations: Any?): Any? {
        when (kind) {
            // The browser hands the page's other videos (VideoInfo) with a found one; the player
            // takes only recommendations (VideoRecommendation) beside its video.
            7 -> navController.navigateToVideoPlayer(video as VideoInfo, (recommendations as List<*>).filterIsInstance<VideoRecommendation>(), index as Int?)
        }
        return Unit
    }
}
