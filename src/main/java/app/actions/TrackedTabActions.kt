package app.actions

import analytics.AnalyticsTracker
import app.browser.ui2.ClickForward
import app.webview2.WebTab

/**
 * A tracked action on a tab, picked by kind (written from its caller, the browser toolbar). Kind
 * 27 is the forward button: it logs ClickForward, then moves the tab forward.
 */
class TrackedTabActions(val kind: Int, val tracker: AnalyticsTracker, val tab: WebTab) : kp.a_2 {
    override fun invoke(): Any? {
        tracker.trackEvent(ClickForward.event)
        tab.goForward()
        return Unit
    }
}
