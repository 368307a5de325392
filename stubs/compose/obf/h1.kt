// Stand-in for androidx.compose.material3.tokens under R8's package h1: TypographyTokens (d0, the
// fifteen text styles a..o) and MotionSchemeKeyTokens (m_2).
@file:Suppress("ClassName", "unused")
package h1

/** TypographyTokens: a..c body L/M/S, d..f display, g..i headline, j..l label, m..o title */
class d0 private constructor() {
    companion object {
        @JvmField val a = f3.m0_2("BodyLarge")
        @JvmField val b = f3.m0_2("BodyMedium")
        @JvmField val c = f3.m0_2("BodySmall")
        @JvmField val d = f3.m0_2("DisplayLarge")
        @JvmField val e = f3.m0_2("DisplayMedium")
        @JvmField val f = f3.m0_2("DisplaySmall")
        @JvmField val g = f3.m0_2("HeadlineLarge")
        @JvmField val h = f3.m0_2("HeadlineMedium")
        @JvmField val i = f3.m0_2("HeadlineSmall")
        @JvmField val j = f3.m0_2("LabelLarge")
        @JvmField val k = f3.m0_2("LabelMedium")
        @JvmField val l = f3.m0_2("LabelSmall")
        @JvmField val m = f3.m0_2("TitleLarge")
        @JvmField val n = f3.m0_2("TitleMedium")
        @JvmField val o = f3.m0_2("TitleSmall")
    }
}

/** MotionSchemeKeyTokens */
enum class m_2 { DefaultSpatial, FastSpatial, SlowSpatial, DefaultEffects, FastEffects, SlowEffects }
