package app.browser

/**
 * CursorOverlay's restart lambda: composes it again with the same arguments (moved out of the
 * merged app.ui2.DispatchLambda, kind 4, which hands that kind on to this class).
 */
class CursorOverlayRestarter(
    private val changedFlags: Int,
    private val modifier: Any?,
    private val state: Any?,
    private val cursorController: Any?,
) : kp.n_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as i1.r_2
        (p2 as Int).toInt()
        BrowserScreen.CursorOverlay(
            modifier as v1.p_2, state as BrowserState, cursorController as app.loading.progress.CursorController,
            composer, i1.b_2.F(changedFlags or 1),
        )
        return Unit
    }
}
