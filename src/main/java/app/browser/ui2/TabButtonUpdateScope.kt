package app.browser.ui2

import app.webview2.WebTab

/** Restart lambda shared by two tab buttons: kind 0 composes TabList again, kind 1 TabCountBadge. */
class TabButtonUpdateScope(
    private val modifier: v1.p_2,
    private val tab: WebTab,
    private val enabled: Boolean,
    private val onClick: kp.a_2,
    private val changedFlags: Int,
    private val kind: Int,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Int).toInt()
        val flags = i1.b_2.F(changedFlags or 1)
        when (kind) {
            0 -> TabList(modifier, tab, enabled, onClick, composer as i1.r_2, flags)
            else -> TabCountBadge(modifier, tab, enabled, onClick, composer as i1.r_2, flags)
        }
        return kotlin.Unit
    }
}
