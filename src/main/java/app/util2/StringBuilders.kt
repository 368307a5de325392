package app.util2

/** The builder a data class's toString starts with. (Moved out of the R8-merged object app.util2.AppUtils.) */
object StringBuilders {
    @JvmStatic
    fun buildStringBuilder(i: Int, s: String, s1: String, s2: String, s3: String): StringBuilder {
        val builder = StringBuilder(s)
        builder.append(i)
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
        return builder
    }
}
