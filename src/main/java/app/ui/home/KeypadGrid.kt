/*
 * Fills the keypad grid in a fixed order: nine digit keys, then backspace, zero and submit.
 * Backspace and submit share KeypadActionContent, told apart by variant 0 and 1.
 */
package app.ui.home

import grid.GridScopes
import i1.a1

class KeypadGrid(
    val itemSize: Float,
    val itemPadding: Float,
    val onDigitClick: (String) -> Unit,
    val centerKeyStyle: a1<Any?>,
    val digitCount: Int,
    val onBackspaceClick: () -> Unit,
    val onSubmitClick: () -> Unit
) : (j0.f_2) -> Unit {

    override fun invoke(lazyVerticalGrid: j0.f_2) {
        // Digits 1-9
        val digitKeys = KeypadItemContent(itemSize, itemPadding, onDigitClick, centerKeyStyle)
        // The count 9 gives indices 0 to 8, which KeypadItemContent labels 1 to 9.
        GridScopes.items(lazyVerticalGrid, 9, q1.b_2(digitKeys, true, 1255368350))
        val backspaceKey = KeypadActionContent(itemSize, itemPadding, digitCount, 0, onBackspaceClick)
        GridScopes.item(lazyVerticalGrid, null, q1.b_2(backspaceKey, true, -837403035), 7)
        val zeroKey = VideoThumbnailContent(itemSize, itemPadding, onDigitClick, 0)
        GridScopes.item(lazyVerticalGrid, null, q1.b_2(zeroKey, true, 645987854), 7)
        val submitKey = KeypadActionContent(itemSize, itemPadding, digitCount, 1, onSubmitClick)
        GridScopes.item(lazyVerticalGrid, null, q1.b_2(submitKey, true, -1011120403), 7)
    }
}
