package app.main

import app.video.VideoSource

/**
 * Pairs a found video source with the id of its tab (the tab handler emits it on the view model's
 * found-videos flow, closeTabEvents; BrowserState handles it with VideoFoundCollector kind 1).
 */
data class VideoFound(val tabId: Int, val videoUrl: VideoSource)
