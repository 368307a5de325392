/*
 * Bundles a button's label, f_2 icon and click callback as one value.
 */
package app.feedback

import i2.f_2

data class ButtonData(
    @JvmField val text: String,
    @JvmField val icon: f_2,
    val onClick: () -> Any?
)
