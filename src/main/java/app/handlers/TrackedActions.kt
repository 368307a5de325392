package app.handlers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import analytics.AnalyticsTracker
import app.browser.BrowserState
import app.browser.ui2.BackClickEvent
import app.browser.ui2.RefreshClickEvent
import app.webview2.WebTab

/**
 * The browser toolbar's tracked back and reload clicks, kinds 18 and 19 of the merged
 * app.ui2.ActionLambda (which hands these kinds on here). Each logs its event with the current
 * host, then acts on the tab.
 */
class TrackedActions(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : kp.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            18 -> {
                val tracker = first as AnalyticsTracker
                val currentUrl: State<*> = second as MutableState<*>
                val browser = third as BrowserState
                // The back event is logged even when there is no current tab; currentUrl must hold
                // a String.
                tracker.trackEvent(BackClickEvent(currentUrl.value as String))
                val tab = browser.currentTab.value
                tab?.goBack()
            }
            else -> {
                val tracker = first as AnalyticsTracker
                val currentUrl: State<*> = second as MutableState<*>
                val tab = third as WebTab
                tracker.trackEvent(RefreshClickEvent(currentUrl.value as String))
                tab.reload()
            }
        }
        return Unit
    }
}
