package app.main

import app.video.VideoSource

/**
 * Pairs a found video source with the id of its tab.
 */
data class VideoFoundEvent(val tabId: Int, val videoUrl: VideoSource)
