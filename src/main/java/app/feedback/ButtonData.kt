package app.feedback

import callback.ClickCallback
import i2.f_2

/**
 * Equality, hashCode and copy() cover all three fields, including onClick.
 */
data class ButtonData(
    val text: String,
    val imageVector: f_2,
    val onClick: ClickCallback
)
