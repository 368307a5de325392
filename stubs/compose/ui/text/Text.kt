// Stand-in for androidx.compose.ui.text values (TextStyle, FontWeight, TextAlign, AnnotatedString
// ...): kept as given, since text is only recorded, never laid out.
package androidx.compose.ui.text

open class TextStyle(
    val color: Any? = null,
    val fontSize: Any? = null,
    val fontWeight: Any? = null,
    val fontStyle: Any? = null,
    val fontFamily: Any? = null,
    val letterSpacing: Any? = null,
    val textAlign: Any? = null,
    val lineHeight: Any? = null,
    val textDecoration: Any? = null,
) {
    fun copy(
        color: Any? = this.color,
        fontSize: Any? = this.fontSize,
        fontWeight: Any? = this.fontWeight,
        fontStyle: Any? = this.fontStyle,
        fontFamily: Any? = this.fontFamily,
        letterSpacing: Any? = this.letterSpacing,
        textAlign: Any? = this.textAlign,
        lineHeight: Any? = this.lineHeight,
        textDecoration: Any? = this.textDecoration,
    ) = TextStyle(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textAlign, lineHeight, textDecoration)

    fun merge(other: TextStyle?): TextStyle = other ?: this

    companion object {
        val Default = TextStyle()
    }
}

class SpanStyle(
    val color: Any? = null,
    val fontSize: Any? = null,
    val fontWeight: Any? = null,
    val fontStyle: Any? = null,
    val textDecoration: Any? = null,
)

class AnnotatedString(val text: String) : CharSequence by text {
    constructor(text: String, spanStyles: List<Range<SpanStyle>>) : this(text)

    override fun toString() = text

    data class Range<T>(val item: T, val start: Int, val end: Int)

    class Builder {
        private val sb = StringBuilder()
        fun append(text: String) { sb.append(text) }
        fun append(text: Char) { sb.append(text) }
        fun append(text: AnnotatedString) { sb.append(text.text) }
        fun pushStyle(style: SpanStyle): Int = 0
        fun pop() {}
        fun pop(index: Int) {}
        fun addStringAnnotation(tag: String, annotation: String, start: Int, end: Int) {}
        fun <R> withStyle(style: SpanStyle, block: Builder.() -> R): R = block()
        val length: Int get() = sb.length
        fun toAnnotatedString() = AnnotatedString(sb.toString())
    }
}

fun buildAnnotatedString(builder: AnnotatedString.Builder.() -> Unit): AnnotatedString =
    AnnotatedString.Builder().apply(builder).toAnnotatedString()

inline fun <R> AnnotatedString.Builder.withStyle(style: SpanStyle, block: AnnotatedString.Builder.() -> R): R = block()
