package app.browser

import analytics.AnalyticsTracker
import app.download3.DownloadRequest
import app.service.DownloadServiceLauncher

/**
 * The download prompt's Download button (R8's merged content lambda, kind 19, written from its
 * caller showDownloadPrompt): the request, with its name as edited, goes to the download service,
 * the start is counted, and onDownloadStarted gets the file's name.
 */
class DownloadClickAction(
    private val browserState: BrowserState,
    private val onDownloadStarted: (String) -> Unit,
    private val appTracking: AnalyticsTracker,
) : (Any) -> Unit {
    override fun invoke(request: Any) {
        request as DownloadRequest
        DownloadServiceLauncher.start(browserState.context.applicationContext, request)
        appTracking.sendCustom("download_started")
        onDownloadStarted(request.fileName ?: request.url)
    }
}
