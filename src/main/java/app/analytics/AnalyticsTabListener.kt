/*
 * Feeds web tab events into the shared tracker: entering fullscreen and each finished page load
 * add one to their events, whatever the tab or URL.
 */
package app.analytics

import android.net.Uri
import android.webkit.WebView
import app.webview2.TabListener
import app.webview2.WebTab

internal class AnalyticsTabListener(private val tracker: AnalyticsTracker) : TabListener() {

    override fun onEnterFullscreen(tab: WebTab) {
        tracker.inc(AnalyticsEvent.WEBVIEW_FULLSCREEN)
    }

    override fun onPageFinished(tab: WebTab, view: WebView?, url: Uri) {
        tracker.inc(AnalyticsEvent.WEBSITE_OPENED)
    }
}
