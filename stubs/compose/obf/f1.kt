// Stand-in for androidx.compose.material3 under R8's package f1 (and the restorer's app.ui5 copy):
// the color scheme local (x_2) and scheme (w_2), ButtonDefaults (o_2) and button colors (n_2),
// padding defaults (k_2), progress indicators (v2_2), the divider and motion specs (x2), sheet
// values (s3_2) and snackbar durations (m4_2). Indicators are nodes that show nothing; values are
// kept as given.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package f1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Ui
import androidx.compose.runtime.staticCompositionLocalOf

/** ColorScheme: the colors the files read, as packed longs */
open class w_2 {
    @JvmField val a: Long = 0xFF6750A4L
    @JvmField val p: Long = 0xFF1C1B1FL
    @JvmField val q: Long = 0xFF000000L
    @JvmField val r: Long = 0xFF49454FL
    @JvmField val u: Long = 0xFFD0BCFFL
}

/** ColorSchemeKt: a is LocalColorScheme */
class x_2 private constructor() {
    companion object {
        @JvmField val a: ProvidableCompositionLocal<w_2> = staticCompositionLocalOf { w_2() }
    }
}

/** ButtonColors(container, content, disabled container, disabled content) */
class n_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long)

/** ButtonDefaults: a the content padding, a(container, content) the colors, c/d the icon paddings */
class o_2 private constructor() {
    companion object {
        @JvmField val a = g0.a1(24f, 8f, 24f, 8f)
        @JvmField val c = g0.a1(16f, 8f, 24f, 8f)
        @JvmField val d = g0.a1(12f, 8f, 12f, 8f)
        @JvmStatic fun a(container: Long, content: Long, composer: Any?): n_2 = n_2(container, content, container, content)
    }
}

/** paddings of the dialog and list defaults: f, g, h */
class k_2 private constructor() {
    companion object {
        @JvmField val f = g0.a1(24f, 24f, 24f, 24f)
        @JvmField val g = g0.a1(0f, 0f, 0f, 16f)
        @JvmField val h = g0.a1(0f, 0f, 0f, 24f)
    }
}

/** ProgressIndicatorKt: a circular, d determinate linear, e indeterminate linear */
class v2_2 private constructor() {
    companion object {
        @JvmStatic fun a(vararg args: Any?) = Ui.node(Ui.composerOf(args), 20, args.firstOrNull { it is androidx.compose.ui.Modifier }, null, null, null)
        @JvmStatic fun d(vararg args: Any?) = Ui.node(Ui.composerOf(args), 21, args.firstOrNull { it is androidx.compose.ui.Modifier }, null, null, null)
        @JvmStatic fun e(vararg args: Any?) = Ui.node(Ui.composerOf(args), 21, args.firstOrNull { it is androidx.compose.ui.Modifier }, null, null, null)
    }
}

/** c HorizontalDivider(modifier, thickness, color); n(key) the motion spec of a motion token */
class x2 private constructor() {
    companion object {
        @JvmStatic fun c(modifier: androidx.compose.ui.Modifier?, thickness: Float, color: Long, composer: i1.r_2, changed: Int, mask: Int) =
            Ui.node(composer, 22, modifier, null, null, null)

        @JvmStatic fun n(key: h1.m_2, composer: i1.r_2): y.j_2 = y.d_2.p(1f, 1500f, null, 3)
    }
}

/** SheetValue */
enum class s3_2 { Hidden, Expanded, PartiallyExpanded }

typealias m4_2 = androidx.compose.material3.SnackbarDuration
