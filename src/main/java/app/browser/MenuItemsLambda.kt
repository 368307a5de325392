package app.browser

import app.actions.navigateToVideoPlayer
import com.common.videofinder.VideoInfo
import com.common.videofinder.VideoRecommendation
import java.time.Duration
import androidx.navigation.NavController

/**
 * kind picks the behaviour: 0 and every other kind navigate to the player (the menu entries that
 * were kinds 1 to 4 are SettingsMenuEntry, BookmarksMenuEntry, HistoryMenuEntry and
 * DownloadsMenuEntry).
 */
class MenuItemsLambda(
    val callbacks: NavController,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val empty = i1.m_2.a
        when (kind) {
            // The argument order here is index, info, list, whereas the fallback branch takes info
            // first.
            0 -> {
                val index = first as Int
                val info = second as VideoInfo
                val recommendations = third as List<VideoRecommendation>
                callbacks.navigateToVideoPlayer(info, recommendations, index)
            }

            else -> {
                // Only VideoInfo is required and index may be null. third must be a Duration or
                // null, or the cast throws. The recommendation list passed on is always empty.
                val info = first as VideoInfo
                val index = second as Int?
                third as Duration?
                callbacks.navigateToVideoPlayer(info, emptyList(), index)
            }
        }
        return Unit
    }
}
