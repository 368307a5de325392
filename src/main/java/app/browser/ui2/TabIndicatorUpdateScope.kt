package app.browser.ui2

import app.webview2.WebTab

/**
 * Restart lambda of TabIndicator. Kind 0 is stored when the tab has no badge counter, kind 1 on
 * the normal exit; both compose the indicator again.
 */
class TabIndicatorUpdateScope(
    private val modifier: v1.p_2,
    private val currentTab: WebTab,
    private val changedFlags: Int,
    private val kind: Int,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Int).toInt()
        TabIndicator(modifier, currentTab, composer as i1.r_2, i1.b_2.F(changedFlags or 1))
        return kotlin.Unit
    }
}
