package app.main

/**
 * Restart lambdas of the main panel's composables (composer, changed): kind 0 runs ShowPlayerPanel
 * again with its view model and exit callback, kind 1 ConfirmDialog with its two callbacks, both
 * with the recorded changed flags and bit 1 set. (ShowPlayerPanel registers this where it named
 * R8's c_2, ConfirmDialog where it named gf.q_2.)
 */
class PanelRestart(
    private val first: Any?,
    private val second: kp.a_2,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changedValue: Any?): Any? {
        when (kind) {
            0 -> ShowPlayerPanel(first as ZeusAppViewModel, second, composer as i1.r_2, i1.b_2.F(changed or 1))
            else -> ConfirmDialog(first as kp.a_2, second, composer as i1.r_2, i1.b_2.F(changed or 1))
        }
        return Unit
    }
}
