/*
 * Turns an inline CSS-like style string into a Compose TextStyle by overriding only the properties
 * it can parse and keeping the rest from the receiver. applyStyle splits the string into
 * declarations and dispatches each by property name to parseColor, parseFontSize, parseFontWeight
 * or an inline font-style mapping. It then merges the results onto the receiver. The helpers
 * return Unspecified or null for input they do not recognise, and that signals "leave this
 * property alone".
 */
package app.ads

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * Fallback table for parseColor; keys are lowercase because applyStyle lowercases color values
 * before lookup, and both gray spellings map to the same color.
 */
internal val namedColors: Map<String, Color> =
    mapOf(
        "black" to Color.Black,
        "white" to Color.White,
        "red" to Color(0xFFFF0000),
        "green" to Color(0xFF008000),
        "blue" to Color(0xFF0000FF),
        "gray" to Color(0xFF808080),
        "grey" to Color(0xFF808080),
        "lightgray" to Color(0xFFD3D3D3),
        "lightgrey" to Color(0xFFD3D3D3),
        "darkgray" to Color(0xFFA9A9A9),
        "darkgrey" to Color(0xFFA9A9A9),
    )

/**
 * A null style returns the receiver itself; otherwise a copy is returned in which only
 * successfully parsed properties replace the receiver's.
 */
internal fun TextStyle.applyStyle(style: String?): TextStyle {
    if (style == null) return this

    // These sentinels mean "not set by the style"; a later declaration of the same property
    // overwrites an earlier one.
    var color = Color.Unspecified
    var fontSize = TextUnit.Unspecified
    var fontWeight: FontWeight? = null
    var fontStyle: FontStyle? = null

    val declarations =
        style
            .split(*charArrayOf())
            .map { it.trim() }

    for (declaration in declarations.filter { it.isNotEmpty() }) {
        // A failure in one declaration, such as a NumberFormatException from bad hex digits, is
        // printed and skipped while the remaining declarations still apply.
        try {
            // limit = 2 keeps everything after the first separator together as the value.
            val parts = declaration.split(*charArrayOf(), limit = 2)
            // Declarations without a separator are silently ignored.
            if (parts.size == 2) {
                val property = parts[0].trim().lowercase(Locale.ROOT)
                val value = parts[1].trim()
                // color and font-weight receive the lowercased value; font-size gets the original
                // because its regex ignores case.
                val lowerValue = value.lowercase(Locale.ROOT)

                // Unknown property names fall through with no effect.
                when (property) {
                    "color" -> {
                        color = parseColor(lowerValue)
                    }
                    "font-size" -> {
                        fontSize = parseFontSize(value)
                    }
                    "font-weight" -> {
                        fontWeight = parseFontWeight(lowerValue)
                    }
                    "font-style" -> {
                        // Oblique has no separate FontStyle, so it maps to Italic; unknown values
                        // give null, which keeps the receiver's style.
                        fontStyle =
                            when (lowerValue) {
                                "italic" -> FontStyle.Italic
                                "normal" -> FontStyle.Normal
                                "oblique" -> FontStyle.Italic
                                else -> null
                            }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    val result = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontStyle = fontStyle)
    
    // Merge field by field: Unspecified or null results fall back to the receiver's own value.
    return this.copy(
        color = if (result.color != Color.Unspecified) result.color else this.color,
        fontSize = if (result.fontSize != TextUnit.Unspecified) result.fontSize else this.fontSize,
        fontWeight = result.fontWeight ?: this.fontWeight,
        fontStyle = result.fontStyle ?: this.fontStyle
    )
}

/**
 * The trailing elvis turns every null branch into Color.Unspecified, so unrecognised input never
 * yields a real color.
 */
internal fun parseColor(value: String): Color {
    return when {
        value.startsWith("#") -> {
            val hexColor =
                value
                    .removePrefix("#")
                    .trim()
                    .lowercase(Locale.ROOT)
            when (hexColor.length) {
                // Short form doubles each digit and prepends opaque alpha: "#f0a" becomes
                // "ffff00aa", i.e. 0xFFFF00AA.
                3 -> {
                    val r = hexColor[0].toString().repeat(2)
                    val g = hexColor[1].toString().repeat(2)
                    val b = hexColor[2].toString().repeat(2)
                    Color("ff$r$g$b".toLong(16))
                }
                6 -> {
                    // Opaque alpha is prepended: "#336699" becomes 0xFF336699.
                    Color("ff$hexColor".toLong(16))
                }
                8 -> {
                    // CSS writes RRGGBBAA, the color value expects AARRGGBB
                    val r = hexColor.substring(0, 2)
                    val g = hexColor.substring(2, 4)
                    val b = hexColor.substring(4, 6)
                    val a = hexColor.substring(6, 8)
                    // Example: "#11223380" is reordered to 0x80112233, half-transparent; non-hex
                    // digits throw from toLong.
                    Color("$a$r$g$b".toLong(16))
                }
                else -> null
            }
        }
        // The prefix test covers both "rgb(" and "rgba("; only the text between the first '(' and
        // the first ')' is split on commas.
        value.startsWith("rgb") -> {
            val rgbValues =
                value
                    .substringAfter('(')
                    .substringBefore(')')
                    .trim()
                    .split(',')
                    .map { it.trim() }
            if (rgbValues.size >= 3) {
                val r = parseColorComponent(rgbValues[0])
                val g = parseColorComponent(rgbValues[1])
                val b = parseColorComponent(rgbValues[2])
                val a =
                    if (rgbValues.size >= 4) {
                        rgbValues[3]
                            .toFloatOrNull()
                            ?.let {
                                // Alpha above 1 is read on a 0–255 scale, so 128 becomes about
                                // 0.502; an unparseable alpha means fully opaque.
                                if (it > 1f) it / 255f else it
                            }?.coerceIn(0f, 1f) ?: 1f
                    } else {
                        1f
                    }
                // Any channel that is not a plain integer, such as "50%", makes the whole color
                // unrecognised.
                if (r != null && g != null && b != null) {
                    Color(
                        red = r / 255f,
                        green = g / 255f,
                        blue = b / 255f,
                        alpha = a,
                        colorSpace = ColorSpaces.Srgb,
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }
        else -> {
            namedColors[value]
        }
    } ?: Color.Unspecified
}

/**
 * Clamps out-of-range integers: "300" gives 255 and "-5" gives 0; decimals like "12.5" give null.
 */
internal fun parseColorComponent(str: String): Int? = str.toIntOrNull()?.coerceIn(0, 255)

/**
 * The number comes from group 1 and the optional unit from group 2; no match, an unparseable
 * number or an unknown unit yields Unspecified.
 */
internal fun parseFontSize(value: String): TextUnit {
    val regex = Regex("", RegexOption.IGNORE_CASE)
    val match = regex.find(value) ?: return TextUnit.Unspecified
    val (numStr, unit) = match.groupValues[1] to match.groupValues.getOrNull(2)?.lowercase()
    val num = numStr.toFloatOrNull() ?: return TextUnit.Unspecified
    return when (unit) {
        "", "", null -> num.sp
        "" -> (num * 16f).sp
        "" -> (num * 1.3333f).sp
        "rem" -> (num * 16f).sp
        else -> TextUnit.Unspecified
    }
}

/**
 * Accepts the listed keywords and exact multiples of 100 from 100 to 900; other numbers such as
 * 450 give null, so the receiver's weight is kept.
 */
internal fun parseFontWeight(value: String): FontWeight? =
        when (value) {
            "normal" -> FontWeight.Normal
            "bold" -> FontWeight.Bold
            "bolder" -> FontWeight.Y
            "lighter" -> FontWeight.T
            else -> {
                value.toIntOrNull()?.let {
                    when (it) {
                        100 -> FontWeight.W100
                        200 -> FontWeight.W200
                        300 -> FontWeight.W300
                        400 -> FontWeight.W400
                        500 -> FontWeight.W500
                        600 -> FontWeight.W600
                        700 -> FontWeight.W700
                        800 -> FontWeight.W800
                        900 -> FontWeight.W900
                        else -> null
                    }
                }
            }
        }
