package app.common

import android.net.Uri
import app.browser.BrowserState
import app.webview2.WebTab

/**
 * The browser screen's side of the tabs' link requests, over its [state] (kind 17: a
 * BrowserState). The tabs' page-event handler (BrowserWVEventsHandler, where the code named it by
 * R8's aj.j_2) hands it the links the browser does not load itself.
 */
class ProxyHolderCallback(@JvmField val kind: Int, @JvmField val state: Any?) {

    /**
     * A page asked for a special link (intent://, market:// ...): the browser asks whether to
     * open it in an app (BrowserScreens.showUriPreview shows alertState).
     */
    fun onSpecialUri(tab: WebTab, uri: Uri) {
        (state as BrowserState).alertState.value = uri
    }
}
