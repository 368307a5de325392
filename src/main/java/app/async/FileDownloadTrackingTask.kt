package app.async

import analytics.AnalyticsTracker
import analytics.FileDownloadRequestEvent
import app.browser.BrowserState
import app.download3.DownloadRequest

/**
 * Reports a file download request of the current tab to analytics.
 * (Body of the merged app.async.SuspendTask, kind 7, moved into its own class.)
 */
class FileDownloadTrackingTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        run()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        val browserState = arg1 as BrowserState
        val analyticsTracker = arg2 as AnalyticsTracker
        val downloadRequest = arg3 as DownloadRequest
        browserState.currentTab.value?.let { webTab ->
            val pageUrl = webTab.getUrlString()
            // A null host gives an empty domain. No event is sent when there is no current
            // tab.
            val domain = webTab.state.url.value?.host.orEmpty()
            analyticsTracker.trackEvent(FileDownloadRequestEvent(pageUrl, domain, downloadRequest))
        }
        return Unit
    }
}
