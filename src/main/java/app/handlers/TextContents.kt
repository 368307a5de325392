package app.handlers

/**
 * A chip's label (BrowserToolbarKt.TextActionButton, kind 9): the given text. Written from that
 * caller.
 */
class TextContents(@JvmField val text: String, @JvmField val kind: Int) : kp.o_2, kp.n_2 {
    /** Run with the chip's row scope, or without it. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = invoke(p2, p3)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as i1.r_2
        val changed = p2 as Int
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            aa.e3_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else {
            composer.V()
        }
        return Unit
    }
}
