// Hand-on for kotlin.text (StringsJVM and StringNumberConversions functions) under R8's merged name
// cs.v_2: each member forwards to the real string function.
package cs

object v_2 {
    /** startsWith(prefix, ignoreCase). */
    @JvmStatic fun W(s: String, prefix: String, ignoreCase: Boolean): Boolean = s.startsWith(prefix, ignoreCase)

    /** endsWith(suffix, ignoreCase). */
    @JvmStatic fun O(s: String, suffix: String, ignoreCase: Boolean): Boolean = s.endsWith(suffix, ignoreCase)

    /** replace(oldValue, newValue). */
    @JvmStatic fun U(s: String, oldValue: String, newValue: String): String = s.replace(oldValue, newValue)

    /** replace(oldChar, newChar). */
    @JvmStatic fun T(s: String, oldChar: Char, newChar: Char): String = s.replace(oldChar, newChar)

    /** toIntOrNull(). */
    @JvmStatic fun X(s: String): Int? = s.toIntOrNull()
}
