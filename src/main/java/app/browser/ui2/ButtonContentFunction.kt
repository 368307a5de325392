/*
 * Composable content that holds two optional callbacks, with kind choosing which dialog or card
 * content receives them. The first argument is cast to the composer, and the second argument is
 * never used.
 */
package app.browser.ui2

import app.feedback.ComposeDialogs
import app.forms.FormDialogs
import app.main.MainDialogs

/** Composable content taking two optional callbacks, selected by [kind]. */
class ButtonContentFunction : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val first: Function0<*>?

    @JvmField
    val second: Function0<*>?

    constructor(first: Function0<*>?, second: Function0<*>?) {
        kind = 0
        this.first = first
        this.second = second
    }

    /**
     * The flags argument is not stored, so only kind decides the branch. The two-argument
     * constructor always sets kind to 0.
     */
    constructor(first: Function0<*>?, second: Function0<*>?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kind 4 and above, and any negative kind, all show the entry dialog. Every branch returns
        // Unit.
        when (kind) {
            // Kind 0 (a suggestion card's two optional buttons) is now ClickableCardTrailingContent.
            0 -> ClickableCardTrailingContent(first, second).invoke(p1, p2)
            1 -> {
                val composer = p1 as i1.r_2
                MainDialogs.ActionDialog(first, second, composer, i1.b_2.F(49))
            }
            2 -> {
                val composer = p1 as i1.r_2
                ComposeDialogs.ConfirmDialog(first, second, composer, i1.b_2.F(7))
            }
            3 -> {
                val composer = p1 as i1.r_2
                ComposeDialogs.ChoiceDialog(first, second, composer, i1.b_2.F(7))
            }
            else -> {
                val composer = p1 as i1.r_2
                FormDialogs.EntryDialog(first, second, composer, i1.b_2.F(7))
            }
        }
        return Unit
    }
}
