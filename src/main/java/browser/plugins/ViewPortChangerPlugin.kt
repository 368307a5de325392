package browser.plugins

import android.net.Uri
import android.webkit.WebView
import app.ads2.ServerApi
import app.core.Logger2
import app.webview2.TabListener
import app.webview2.ViewportMode
import app.webview2.WebTab
import prefs.AppPrefs
import prefs.ViewPortState

/**
 * Lays each page of its tab out in the viewport mode its host asks for: the tab's own override
 * first (set from the tab's menu), then the server's host config (mode and user agent), then the
 * user's desktop-mode setting. The view model's tab handler adds one to every tab; a popup copies
 * its parent's settings objects.
 */
class ViewPortChangerPlugin(
    val siteSettings: ViewPortState,
    val serverApi: ServerApi,
    val appPrefs: AppPrefs,
) : TabListener() {
    /** The mode this tab keeps whatever the host, once set. */
    var viewPortOverride: ViewportMode? = null

    override fun onLoadUrl(tab: WebTab, url: Uri) = apply(tab, url)

    override fun onPageStarted(tab: WebTab, view: WebView, url: Uri) = apply(tab, url)

    private fun apply(tab: WebTab, url: Uri) {
        val config = serverApi.findHostConfig(url.host ?: "")
        val mode = viewPortOverride ?: config?.viewport
            ?: if (appPrefs.desktopMode.value) ViewportMode.DESKTOP else ViewportMode.MOBILE
        Logger2.d("ViewPortChanger", "${url.host}: $mode", null)
        tab.setViewportMode(mode, null, config?.userAgent)
    }
}
