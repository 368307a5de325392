/*
 * A single callback class covers several navigation actions, picked by the action code given at
 * construction. invoke casts its argument to the type that action expects, so a wrong type throws
 * ClassCastException.
 */
package app.browser

import android.net.Uri
import androidx.navigation.NavHostController
import app.actions.navigateToVideoPlayer
import app.main.NewsScreen
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import app.core.Logger2

/**
 * Navigation callback; [action] selects which navigation it performs.
 */
class AppNavigationActions(
    private val navigator: NavHostController,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (action) {
            0 -> {
                // The string is only type-checked; the back pop ignores it.
                o as String
                navigator.popBackStack()
            }
            1 -> {
                val feed = o as NewsFeed
                navigator.navigate(NewsScreen(feed.feedUrl))
            }
            2 -> {
                val info = o as VideoInfo
                // Opens the player with an empty recommendation list.
                navigator.navigateToVideoPlayer(info, emptyList(), null)
            }
            else -> {
                val path = o as String
                Logger2.d("AppNavigation", "Open music player: $path")
                // Uri.encode also encodes slashes, so the path stays one route segment. For
                // example, "/music/a b.mp3" becomes "music-player/%2Fmusic%2Fa%20b.mp3".
                val encoded = "music-player/${Uri.encode(path)}"
                navigator.navigate(encoded) {
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }
    }
}
