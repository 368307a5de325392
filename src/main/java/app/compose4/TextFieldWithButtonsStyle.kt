/*
 * Holds the colours, text style and border width for a single-line text field with buttons.
 * Equality, hashing and printing are written out by hand. Equality compares all ten constructor
 * properties. The hash and the printed form also carry a constant maxLines of 1, which is not
 * stored in any field.
 */
package app.compose4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

class TextFieldWithButtonsStyle(
    val textStyle: TextStyle,
    val focusedTextColor: Color,
    val unfocusedTextColor: Color,
    val disabledTextColor: Color,
    val cursorColor: Color,
    val borderWidth: Dp,
    val borderFocusedColor: Color,
    val borderUnfocusedColor: Color,
    val unfocusedContainerColor: Color,
    val focusedContainerColor: Color,
) {
    /**
     * Returns true at once for the same instance. Otherwise another instance matches only when all
     * ten properties are equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is TextFieldWithButtonsStyle &&
            textStyle == other.textStyle &&
            focusedTextColor == other.focusedTextColor &&
            unfocusedTextColor == other.unfocusedTextColor &&
            disabledTextColor == other.disabledTextColor &&
            cursorColor == other.cursorColor &&
            borderWidth == other.borderWidth &&
            borderFocusedColor == other.borderFocusedColor &&
            borderUnfocusedColor == other.borderUnfocusedColor &&
            unfocusedContainerColor == other.unfocusedContainerColor &&
            focusedContainerColor == other.focusedContainerColor

    /**
     * Folds each property into the running value with the usual multiply-by-31 step, and Int
     * overflow simply wraps. The constant mixed in after textStyle is the same for every instance,
     * so equal objects still hash equally.
     */
    override fun hashCode(): Int {
        var result = textStyle.hashCode()
        // maxLines is always 1
        result = 31 * result + 1
        // For example, if textStyle hashed to 2, the value here would already be 31*2+1 = 63
        // before the colours are added.
        result = 31 * result + focusedTextColor.hashCode()
        result = 31 * result + unfocusedTextColor.hashCode()
        result = 31 * result + disabledTextColor.hashCode()
        result = 31 * result + cursorColor.hashCode()
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + borderFocusedColor.hashCode()
        result = 31 * result + borderUnfocusedColor.hashCode()
        result = 31 * result + unfocusedContainerColor.hashCode()
        result = 31 * result + focusedContainerColor.hashCode()
        return result
    }

    /**
     * The printed maxLines=1 is a fixed literal and comes from no property.
     */
    override fun toString(): String =
        "TvTextFieldWithButtonsStyle(" +
            "textStyle=$textStyle, " +
            "maxLines=1, " +
            "focusedTextColor=$focusedTextColor, " +
            "unfocusedTextColor=$unfocusedTextColor, " +
            "disabledTextColor=$disabledTextColor, " +
            "cursorColor=$cursorColor, " +
            "borderWidth=$borderWidth, " +
            "borderFocusedColor=$borderFocusedColor, " +
            "borderUnfocusedColor=$borderUnfocusedColor, " +
            "unfocusedContainerColor=$unfocusedContainerColor, " +
            "focusedContainerColor=$focusedContainerColor)"
}
