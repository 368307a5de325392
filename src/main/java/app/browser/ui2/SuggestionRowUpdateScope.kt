package app.browser.ui2

import app.search3.SourceLabel

/** Restart lambda of the suggestion row (ListItemRow of a SourceLabel): composes it again. */
class SuggestionRowUpdateScope(
    private val changedFlags: Int,
    private val item: SourceLabel,
    private val onClick: kp.a_2,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Int).toInt()
        ListItemRow(item, onClick, composer as i1.r_2, i1.b_2.F(changedFlags or 1))
        return kotlin.Unit
    }
}
