package app.browser.ui2

import app.browser.BrowserState

/**
 * Restart lambda of UrlBar: composes it again with the captured arguments. Kind 0 is stored on
 * the early exit with no current tab, kind 1 on the normal exit; both re-run the same bar.
 */
class UrlBarUpdateScope(
    private val browserState: BrowserState,
    private val enabled: Boolean,
    private val modifier: v1.p_2,
    private val onOpen: kp.a_2?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Int).toInt()
        UrlBar(browserState, enabled, modifier, onOpen, composer as i1.r_2, i1.b_2.F(changedFlags or 1), defaultFlags)
        return kotlin.Unit
    }
}
