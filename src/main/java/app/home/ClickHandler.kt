/*
 * Click callback that records an analytics event and then forwards one value to callback, with
 * kind fixing the item type: 0 is a WebTab forwarding its tabId; 1 a Bookmark, 3 a HistoryEntry
 * and any other kind a String, each forwarding a URL; 2 a Video forwarded whole. Each branch casts
 * item first, so an item of the wrong type throws ClassCastException before any event is tracked.
 */
package app.home

import apk.install.ApkInstallUtils
import app.main.ZeusAppViewModel
import analytics.AnalyticsTracker

class ClickHandler(
    val viewModel: ZeusAppViewModel,
    val callback: (Any?) -> Unit,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(
        item: Any?
    ) {
        when (kind) {
            0 -> {
                val tab = item as app.webview2.WebTab
                AnalyticsTracker.trackEvent(viewModel.appTracking, ClickOpenTabEvent.event)
                callback.invoke(tab.tabId)
            }

            1 -> {
                val bookmark = item as app.db.entity.Bookmark
                val url = bookmark.url
                AnalyticsTracker.trackEvent(viewModel.appTracking, BookmarkClicked(ApkInstallUtils.getHostFromUrl(url)))
                callback.invoke(url)
            }

            2 -> {
                val video = item as app.db.entity.Video
                val videoUrl = video.videoUrl
                // A Video with a null videoUrl is still tracked, with a null host, and is still
                // passed to callback.
                val videoHost = if (videoUrl != null) ApkInstallUtils.getHostFromUrl(videoUrl) else null
                AnalyticsTracker.trackEvent(viewModel.appTracking, VideoClicked(videoHost))
                callback.invoke(video)
            }

            3 -> {
                val entry = item as app.db.entity.HistoryEntry
                val url = entry.url
                AnalyticsTracker.trackEvent(viewModel.appTracking, HistoryClicked(ApkInstallUtils.getHostFromUrl(url)))
                callback.invoke(url)
            }

            else -> {
                val url = item as String
                AnalyticsTracker.trackEvent(
                    viewModel.appTracking,
                    TabEventsHandler(ApkInstallUtils.getHostFromUrl(url))
                )
                callback.invoke(url)
            }
        }
    }
}
