// Stand-in for androidx.compose.ui.graphics.colorspace: the named color spaces, as names only
// (the stand-in's colors are packed sRGB values).
package androidx.compose.ui.graphics.colorspace

class ColorSpace internal constructor(val name: String)

object ColorSpaces {
    val Srgb = ColorSpace("sRGB IEC61966-2.1")
}
