// Stands in for R8's StringBuilder outlines under the restorer's name strings.StringBuilders: create(s) is
// StringBuilder(s), begin the first three appends of a toString. (Added by the androidx helper for the bookmark DAO; other members belong to jvm.)
package strings

object StringBuilders {
    @JvmStatic
    fun create(start: String): StringBuilder = StringBuilder(start)

    /** StringBuilder(start).append(value).append(middle) (source.RamUsage's toString). */
    @JvmStatic
    fun begin(start: String, value: Long, middle: String): StringBuilder = StringBuilder(start).append(value).append(middle)
}
