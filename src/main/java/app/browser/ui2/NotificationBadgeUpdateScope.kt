package app.browser.ui2

/** Restart lambda of NotificationBadge: composes it again with the captured arguments. */
class NotificationBadgeUpdateScope(
    private val modifier: v1.p_2,
    private val onClick: kp.a_2,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val kind: Int,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Int).toInt()
        NotificationBadge(modifier, onClick, enabled, composer as i1.r_2, i1.b_2.F(changedFlags or 1))
        return kotlin.Unit
    }
}
