package app.buttons

import app.browser.ui2.TextActionButton

/** Restart lambda of app.browser.ui2.TextActionButton: composes it again with the captured arguments. */
class TextActionButtonUpdateScope(
    private val text: String,
    private val modifier: v1.p_2?,
    private val onSecond: kp.n_2?,
    private val onFirst: kp.n_2?,
    private val enabled: Boolean,
    private val onClick: kp.a_2,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Int).toInt()
        TextActionButton(text, modifier, onSecond, onFirst, enabled, onClick, composer as i1.r_2, i1.b_2.F(changedFlags or 1), defaultFlags)
        return kotlin.Unit
    }
}
