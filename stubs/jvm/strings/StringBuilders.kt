// Stands in for R8's StringBuilder outlines under the restorer's name strings.StringBuilders: create(s) is
// StringBuilder(s). (Added by the androidx helper for the bookmark DAO; other members belong to jvm.)
package strings

object StringBuilders {
    @JvmStatic
    fun create(start: String): StringBuilder = StringBuilder(start)
}
