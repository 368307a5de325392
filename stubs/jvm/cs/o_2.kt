// Hand-on for kotlin.text.StringsKt under R8's merged name cs.o_2: each member forwards to the real
// string function.
package cs

object o_2 {
    /** padStart(length, '0'). */
    @JvmStatic fun q0(length: Int, s: String): String = s.padStart(length, '0')

    /** trim(). */
    @JvmStatic fun O0(s: CharSequence): CharSequence = s.trim()

    /** isBlank(). */
    @JvmStatic fun l0(s: CharSequence): Boolean = s.isBlank()

    /** removePrefix(prefix). */
    @JvmStatic fun t0(s: String, prefix: CharSequence): String = s.removePrefix(prefix)

    /** indexOf(other, startIndex, ignoreCase). */
    @JvmStatic fun j0(s: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, defaults: Int): Int =
        s.indexOf(other, startIndex, ignoreCase)

    /** contains(other, ignoreCase). */
    @JvmStatic fun Z(s: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = s.contains(other, ignoreCase)

    /** substringAfterLast(delimiter, missing). */
    @JvmStatic fun H0(delimiter: Char, s: String, missing: String): String = s.substringAfterLast(delimiter, missing)

    /** take(n). */
    @JvmStatic fun N0(n: Int, s: String): String = s.take(n)
}
