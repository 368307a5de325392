package app.browser.ui2

import app.webview2.WebTab

/**
 * The toolbar's zoom buttons (BrowserToolbarKt.BrowserToolbar): kind 0 zooms the tab out (the
 * zoom-out icon's button), kind 1 zooms it in. The site settings, tracker and host they capture are
 * kept as given. Written from that caller.
 */
class SiteSettingsActions(
    @JvmField val tab: WebTab,
    @JvmField val siteSettings: Any?,
    @JvmField val tracker: Any?,
    @JvmField val host: Any?,
    @JvmField val kind: Int,
) : kp.a_2 {
    override fun invoke(): Any? {
        if (kind == 0) tab.zoomOut() else tab.zoomIn()
        return Unit
    }
}
