package app.browser

/** TorIndicator's restart lambda: composes it again with the same arguments. */
class TorIndicatorRestarter(
    private val changedFlags: Int,
    private val modifier: v1.p_2,
    private val state: BrowserState,
) : kp.n_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        BrowserScreen.TorIndicator(modifier, state, p1 as i1.r_2, i1.b_2.F(changedFlags or 1))
        return Unit
    }
}
