/*
 * Draws one digit key for a grid index and labels it index + 1, so index 2 shows "3". Only index 4
 * passes through KeypadVisuals.highlightKey, and for that key centerKeyStyle.value must be a
 * CenterKeyStyle or the cast throws.
 */
package app.ui.home

import i1.a1
import i1.r_2
import keypad.KeypadButtons
import style.CenterKeyStyle
import v1.m_2
import visuals.KeypadVisuals

class KeypadItemContent(
    val itemSize: Float,
    val itemPadding: Float,
    val onDigitClick: (String) -> Unit,
    val centerKeyStyle: a1<Any?>
) : (j0.h_2, Int, r_2, Int) -> Unit {

    override fun invoke(item: j0.h_2, index: Int, composer: r_2, changedFlags: Int) {
        var changed = changedFlags
        // composer.d(index) is consulted only when bits 0x30 are clear, adding 32 if it returns
        // true and 16 otherwise.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.d(index)) 32 else 16
        }
        if (composer.S(changed and 1, (changed and 0x91) != 144)) {
            val label = (index + 1).toString()
            val sized = androidx.compose.foundation.layout.d_2.h(m_2.f, itemSize)
            // The center key (index 4, digit 5) gets the extra style
            val modifier = androidx.compose.foundation.layout.a_2.l(
                if (index == 4) KeypadVisuals.highlightKey(sized, centerKeyStyle.value as CenterKeyStyle) else sized,
                itemPadding
            )
            val onDigitClick = this.onDigitClick
            // Either a changed callback or a changed label rebuilds the KeypadClickAction, which
            // stores both.
            val argsChanged = composer.f(onDigitClick) or composer.f(label)
            var onClick = composer.P()
            if (argsChanged || onClick === i1.m_2.a) {
                onClick = KeypadClickAction(0, label, onDigitClick)
                composer.m0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            KeypadButtons.numberKeyButton(label, modifier, false, onClick as () -> Unit, composer, 0)
        } else {
            composer.V()
        }
    }
}
