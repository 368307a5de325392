package app.ui.content

import app.ui7.ShareScreen
import app.webview2.WebTab

/**
 * The browser menu's Share route (kind 1, which BrowserRoutes registers): the current tab's share
 * page (app.ui7.ShareScreen), Back to [first]. Written from that caller; the news grid's item
 * (kind 0, ScreenBuilder kind 0) stays out with its caller.
 */
class ContentLambda(private val kind: Int, private val first: Any?, private val second: Any?) :
    Function4<Any?, Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        ShareScreen(first as () -> Unit, second as WebTab)
    }
}
