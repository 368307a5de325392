// Stand-in for androidx.tv.material3 under R8's package aa: Text (e3_2) and Icon (n0_2) record
// what they show; the color scheme, typography and shapes locals (e0_2, g3_2, l1_2) hold plain
// values; the defaults objects (j0_2, f_2 ...) answer plain values.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package aa

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Ui
import androidx.compose.runtime.staticCompositionLocalOf

/** Text(text, modifier, color ... , composer, changed, changed1, defaults) */
open class e3_2 protected constructor() {
    companion object {
        /** LocalTextStyle */
        @JvmField val a: ProvidableCompositionLocal<f3.m0_2> = staticCompositionLocalOf { f3.m0_2() }

        @JvmStatic fun b(vararg args: Any?) = Ui.text(Ui.composerOf(args), args[0])
    }
}

/** Icon: b(imageVector, contentDescription, modifier, tint, composer, ...), a(painter, ...) */
open class n0_2 protected constructor() {
    companion object {
        @JvmStatic fun b(vararg args: Any?) = Ui.description(Ui.composerOf(args), args[1], args[0])
        @JvmStatic fun a(vararg args: Any?) = Ui.description(Ui.composerOf(args), args[1], args[0])
    }
}

/** ColorSchemeKt: a is LocalColorScheme. */
open class e0_2 protected constructor() {
    companion object {
        @JvmField val a: ProvidableCompositionLocal<c0_2> = staticCompositionLocalOf { app.ui.c0_2() }
    }
}

/** ColorScheme: each getter a color as a packed long. */
open class c0_2 {
    fun e(): Long = 0xFFB3261EL
    fun g(): Long = 0xFF1C1B1FL
    fun h(): Long = 0xFFE6E1E5L
    fun k(): Long = 0xFFFFFFFFL
    fun m(): Long = 0xFF6750A4L
    fun o(): Long = 0xFFCAC4D0L
    fun p(): Long = 0xFF000000L
    fun q(): Long = 0xFF49454FL
}

/** TypographyKt: a is LocalTypography. */
open class g3_2 protected constructor() {
    companion object {
        @JvmField val a: ProvidableCompositionLocal<f3_2> = staticCompositionLocalOf { app.ui.f3_2() }
    }
}

/** Typography: the text styles. */
open class f3_2 {
    @JvmField val e = f3.m0_2()
    @JvmField val f = f3.m0_2()
    @JvmField val g = f3.m0_2()
    @JvmField val h = f3.m0_2()
    @JvmField val i = f3.m0_2()
    @JvmField val k = f3.m0_2()
    @JvmField val d = f3.m0_2()
    @JvmField val j = f3.m0_2()
    @JvmField val l_2 = f3.m0_2()
    @JvmField val m = f3.m0_2()
    @JvmField val n = f3.m0_2()
}

/** ShapesKt: a is LocalShapes. */
open class l1_2 protected constructor() {
    companion object {
        @JvmField val a: ProvidableCompositionLocal<k1_2> = staticCompositionLocalOf { k1_2() }
    }
}

/** Shapes */
open class k1_2 {
    @JvmField val b: Any = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(8f))
    @JvmField val c: Any = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(12f))
    @JvmField val d: Any = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(16f))
    @JvmField val e: Any = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(16f))
}
