package app.browser.ui2

import app.webview2.WebTab

/** Restart lambda of LoadingProgressBar: composes it again with the captured arguments. */
class LoadingProgressBarUpdateScope(
    private val modifier: v1.p_2,
    private val tab: WebTab,
    private val color: Long,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Int).toInt()
        LoadingProgressBar(modifier, tab, color, composer as i1.r_2, i1.b_2.F(changedFlags or 1), defaultFlags)
        return kotlin.Unit
    }
}
