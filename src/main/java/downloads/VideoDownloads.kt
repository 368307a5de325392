package downloads

import analytics.AnalyticsTracker
import app.video.repository.VideosRepository

/** What the video downloads share: the videos repository and the tracker (set by App.onCreate). */
class VideoDownloads {
    var videosRepository: VideosRepository? = null
    var appTracking: AnalyticsTracker? = null
}

private val videoDownloads = VideoDownloads()

fun getInstance(): VideoDownloads = videoDownloads
