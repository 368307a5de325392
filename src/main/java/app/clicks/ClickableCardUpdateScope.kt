package app.clicks

import app.browser.ui2.ClickableCard
import app.search3.SourceLabel

/** Restart lambda of app.browser.ui2.ClickableCard: composes it again with the captured arguments. */
class ClickableCardUpdateScope(
    private val item: SourceLabel,
    private val onClick: kp.a_2,
    private val onSecondaryClick: kp.a_2?,
    private val onTertiaryClick: kp.a_2?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Int).toInt()
        ClickableCard(item, onClick, onSecondaryClick, onTertiaryClick, composer as i1.r_2, i1.b_2.F(changedFlags or 1), defaultFlags)
        return kotlin.Unit
    }
}
