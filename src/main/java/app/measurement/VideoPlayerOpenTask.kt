package app.measurement

import analytics.AnalyticsTracker
import analytics.AppStartTracker
import apk.install.getHostFromUrl
import app.exoplayer.OpenVideoEvent
import com.common.videofinder.VideoInfo
import kotlinx.coroutines.launch

/**
 * A video is opened in the player: the app-start counters count it (video_player_started) and the
 * tracker reports the opening with the video page's host.
 * (Body of the merged app.measurement.SuspendTask, kind 25, moved into its own class.)
 */
class VideoPlayerOpenTask(private val tracker: AnalyticsTracker?, private val video: VideoInfo) {
    fun run() {
        val appStartTracker = AppStartTracker.get()
        val preferences = appStartTracker.prefs
        // The start flag is written only when both preferences and editor exist. The analytics
        // event below does not depend on this.
        if (preferences != null) {
            val editor = appStartTracker.editor
            if (editor != null) {
                appStartTracker.scope.launch {
                    app.async.SuspendTask(17, preferences, "video_player_started", editor).invoke(this)
                }
            }
        }
        if (tracker != null) {
            val sourceUrl = video.sourceUrl
            AnalyticsTracker.trackEvent(tracker, OpenVideoEvent(sourceUrl?.getHostFromUrl()))
        }
    }
}
