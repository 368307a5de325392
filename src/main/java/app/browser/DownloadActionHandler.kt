/*
 * Forwards the stored download to the TabListener passed in: kind 0 calls onDownloadStarted, kind
 * 1 onDownloadCancelled, and any other kind onDownloadRequest; returns Unit.
 */
package app.browser

import app.download3.DownloadRequest
import app.webview2.TabListener

class DownloadActionHandler(
    val download: DownloadRequest,
    val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(o1: Any?): Any {
        when (kind) {
            0 -> (o1 as TabListener).onDownloadStarted(download)
            1 -> (o1 as TabListener).onDownloadCancelled(download)
            else -> (o1 as TabListener).onDownloadRequest(download)
        }
        return Unit
    }
}
