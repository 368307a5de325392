package app.videofinder

import app.ads2.ServerApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import prefs.AppPrefs

/**
 * The page-script side of the video finder: what the "VideoFinder" bridge hands a found URL to, with
 * the server API and prefs the plugin reads before injecting the script, and the scope it injects on.
 */
class VideoFinderJs(
    val onVideoFound: (String) -> Unit,
    val serverApi: ServerApi,
    val rawAppPrefs: AppPrefs,
) {
    val coroutineScope = CoroutineScope(Dispatchers.IO)
}
