package videofinder

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ads2.ServerApi
import prefs.AppPrefs

/** Decides when the video finder may open its dialog on its own, from prefs and server config. */
class VideoFinderConfig(val appPrefs: AppPrefs, val serverApi: ServerApi, val analytics: AnalyticsTracker) {
    /** Hosts on which the found-videos dialog no longer opens on its own. */
    val dialogBlocked: MutableState<Set<String>> = mutableStateOf(emptySet())
}
