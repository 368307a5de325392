package app.browser.ui2

/**
 * The address field's text callbacks: hand the text on to action, kind 2 (a change) with the flag
 * false, kind 3 (a submit) with the flag true.
 * (Kinds 2 and 3 of the R8-merged app.ui.search.RouteHandler, moved into their own class; the hub
 * hands them on.)
 */
class TextValueChange(val action: kp.n_2, val kind: Int) : kp.k_2 {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> { val text = p1 as String; action.invoke(text, false); return Unit }
            else -> { val text = p1 as String; action.invoke(text, true); return Unit }
        }
    }
}
