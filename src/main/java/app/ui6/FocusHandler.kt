package app.ui6

import androidx.compose.ui.focus.FocusProperties

/**
 * focusProperties block that keeps an element out of focus. Kind 2 (the video card's selection
 * checkbox, its only caller): the card around the checkbox holds the focus.
 */
class FocusHandler(private val kind: Int) : kp.k_2 {
    override fun invoke(p1: Any?): Any? {
        (p1 as FocusProperties).canFocus = false
        return Unit
    }
}
