package app.browser

import app.webview2.WebTab

/**
 * BrowserContent's tab effect: with no current tab, goes home (was label 10 of the merged
 * app.measurement.SuspendTask, which hands it on). Run with (scope, continuation) as a coroutine block.
 */
class NoTabHomeEffect(private val tab: WebTab?, private val goHome: kp.a_2) : kp.n_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The callback fires only when there is no tab.
        if (tab == null) {
            goHome.invoke()
        }
        return Unit
    }
}
