package app.browser.ui2

import analytics.AnalyticsTracker
import app.webview2.WebTab
import prefs.AppPrefs

/**
 * Restart lambda of ListItemRow. Kind 0 is stored on the early exit (no prompt to show), kind 1
 * on the normal exit; both compose the row again.
 */
class ListItemRowUpdateScope(
    private val modifier: v1.p_2,
    private val appTracking: AnalyticsTracker,
    private val rawAppPrefs: AppPrefs,
    private val tab: WebTab,
    private val changedFlags: Int,
    private val kind: Int,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Int).toInt()
        ListItemRow(modifier, appTracking, rawAppPrefs, tab, composer as i1.r_2, i1.b_2.F(changedFlags or 1))
        return kotlin.Unit
    }
}
