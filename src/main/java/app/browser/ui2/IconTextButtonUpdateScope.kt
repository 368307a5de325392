package app.browser.ui2

/** Restart lambda of IconTextButton: composes it again with the captured arguments. */
class IconTextButtonUpdateScope(
    private val text: String,
    private val modifier: v1.p_2?,
    private val leadingIcon: i2.f_2,
    private val trailingIcon: i2.f_2,
    private val enabled: Boolean,
    private val onClick: kp.a_2,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Int).toInt()
        IconTextButton(i1.b_2.F(changedFlags or 1), defaultFlags, composer as i1.r_2, leadingIcon, trailingIcon, text, onClick, modifier, enabled)
        return kotlin.Unit
    }
}
