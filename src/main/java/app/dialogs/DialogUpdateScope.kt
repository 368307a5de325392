package app.dialogs

import analytics.AnalyticsTracker
import app.browser.ui2.AppDialog
import prefs.AppPrefs

/** Restart lambda of app.browser.ui2.AppDialog (stored as kind 2): composes it again. */
class DialogUpdateScope(
    private val appTracking: AnalyticsTracker,
    private val rawAppPrefs: AppPrefs,
    private val keyboardInstalled: Boolean,
    private val onDismissRequest: kp.a_2,
    private val changedFlags: Int,
    private val kind: Int,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Int).toInt()
        AppDialog(appTracking, rawAppPrefs, keyboardInstalled, onDismissRequest, composer as i1.r_2, i1.b_2.F(changedFlags or 1))
        return kotlin.Unit
    }
}
