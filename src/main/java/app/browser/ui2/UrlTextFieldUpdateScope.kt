package app.browser.ui2

import app.browser.ui3.UrlIndicator

/** Restart lambda of UrlTextField: composes it again with the captured arguments. */
class UrlTextFieldUpdateScope(
    private val modifier: v1.p_2,
    private val text: String,
    private val onFirst: kp.a_2,
    private val onSecond: kp.n_2?,
    private val onThird: kp.a_2?,
    private val extra: kp.n_2?,
    private val focusRequester: a2.v_2?,
    private val icon: UrlIndicator,
    private val enabled: Boolean,
    private val onDone: kp.a_2?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Int).toInt()
        UrlTextField(
            modifier, text, onFirst, onSecond, onThird, extra, focusRequester, icon, enabled, onDone,
            composer as i1.r_2, i1.b_2.F(changedFlags or 1), defaultFlags,
        )
        return kotlin.Unit
    }
}
