package text

/** The string-building steps the data classes' toString share. */
object StringBuilderHelper {
    /** A builder holding [a], [i], [b], [j] and [c], in that order. */
    @JvmStatic
    fun builderWithTwoInts(a: String, i: Int, b: String, j: Int, c: String): StringBuilder =
        StringBuilder().append(a).append(i).append(b).append(j).append(c)

    /** Appends [i] and [end] to [sb] and returns its whole content. */
    @JvmStatic
    fun finishWithInt(sb: StringBuilder, i: Int, end: Char): String = sb.append(i).append(end).toString()
}
