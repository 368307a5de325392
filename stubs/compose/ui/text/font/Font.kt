// Stand-in for androidx.compose.ui.text.font: FontWeight, FontStyle, FontFamily as plain values.
package androidx.compose.ui.text.font

class FontWeight(val weight: Int) {
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight

    companion object {
        val Thin = FontWeight(100)
        val ExtraLight = FontWeight(200)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val Black = FontWeight(900)
    }
}

@JvmInline
value class FontStyle(val value: Int) {
    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}

open class FontFamily {
    companion object {
        val Default = FontFamily()
        val Monospace = FontFamily()
        val SansSerif = FontFamily()
        val Serif = FontFamily()
    }
}
