/*
 * A single-argument lambda whose variant, fixed at construction, selects one of many small
 * unrelated bodies. They include composition-local lookups that build objects from a composer,
 * character tests, a byte-to-hex formatter, type resolution and a few constant results. Variants 0
 * to 28 are handled in invoke. Any other value delegates to a new NegatedOffset.
 */
package app.data

import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.core.TraceDeduper
import app.ui2.FileStateHolder
import com.google.android.gms.internal.measurement.x4_2
import java.io.File

final class MultiLambda : kp.k_2 {

    /**
     * Set once and never changed, so one instance always runs the same body.
     */
    val switching: Int;
    constructor(variant: Int) {
        switching = variant;
    }

    override fun invoke(value: Any?): Any? {
        val unit = uo.e0_2.a
        when (switching) {
            0 -> {
                (value as u2.j0_2).b()
                return unit
            }
            // Variants 1 and 2 ignore their argument and return Unit.
            1 -> return unit
            2 -> return unit
            3 -> {
                // Variant 3 reads the Context, a density and an OverscrollConfiguration through
                // the composer. It returns null when no configuration is present. Otherwise it
                // builds a0.q_2 from the context, the density, the glow color and the padding.
                val composer = value as q1.g_2
                val context = i1.b_2.z(composer, AndroidCompositionLocals_androidKt.b) as Context
                val density = i1.b_2.z(composer, v2.p1_2.h) as r3.c_2
                val configuration = i1.b_2.z(composer, a0.z1_2.a) as OverscrollConfiguration?
                return if (configuration != null) a0.q_2(context, density, configuration.glowColor, configuration.drawPadding) else null
            }
            4 -> {
                c3.v_2.e(value as c3.k_2, c3.g_2.c)
                return unit
            }
            5 -> return a0.m2_2(value as Int)
            6 -> {
                val pair = value as uo.n_2
                // Variant 6 takes the flag from pair.f and a path from pair.i. A null path gives a
                // FileStateHolder with a null directory.
                val flag = pair.f as Boolean
                val path = pair.i as String?
                var dir: File? = null
                if (path != null) {
                    dir = File(path)
                }
                return FileStateHolder(dir, flag)
            }
            7 -> {
                val span = tt.l.a(j0.p_2.b)
                return j0.b_2(span)
            }
            8 -> return (value as bs.k_2).iterator()
            // Variant 9 returns true only for null.
            9 -> return value == null
            10 -> {
                val composer = value as q1.g_2
                val spec: c0.b_2
                // Variant 10 returns c0.e_2.b when the device reports the leanback feature, and
                // c0.c_2.c otherwise.
                if ((i1.b_2.z(composer, AndroidCompositionLocals_androidKt.b) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
                    spec = c0.e_2.b
                } else {
                    spec = c0.c_2.c
                }
                return spec
            }
            11 -> return true
            12 -> return (value as o2.v_2).i != 2
            13 -> {
                (value as a2.o_2).e(false)
                return unit
            }
            // Variant 14 gives two lowercase hex digits. %x treats a negative Byte as unsigned, so
            // -1 gives "ff" and 10 gives "0a".
            14 -> return String.format("%02x", value as Byte)
            // Variant 15 first tries ok.b_2.M. If that gives null and gt.e1_2.g accepts the type,
            // the type is wrapped in ct.d_2. Otherwise the result is null.
            15 -> {
                val type = value as rp.d_2
                val resolved = ok.b_2.M(type)
                if (resolved == null) {
                    if (gt.e1_2.g(type)) {
                        return ct.d_2(type)
                    }
                    return null
                }
                return resolved
            }
            // Variant 16 resolves in the same way as 15, but passes a found result to x4_2.u. It
            // returns null when nothing resolves.
            16 -> {
                val type = value as rp.d_2
                var resolved: ct.a_2? = ok.b_2.M(type)
                if (resolved == null) {
                    resolved = if (gt.e1_2.g(type)) ct.d_2(type) else null
                }
                return if (resolved != null) x4_2.u(resolved) else null
            }
            17 -> return TraceDeduper.deduplicate((value as cu.f_2).a)
            18 -> return true
            19 -> return false
            20 -> return true
            21 -> {
                val resources = value as Resources
                // 0x30 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so this
                // returns true only in night mode.
                return (resources.configuration.uiMode and 0x30) == 32
            }
            // Variants 22 to 26 each match one separator character. Variant 24 accepts either case
            // of T.
            22 -> return (value as Char) == '-'
            23 -> return (value as Char) == '-'
            24 -> {
                val c = value as Char
                return c == 'T' || c == 't'
            }
            25 -> return (value as Char) == ':'
            26 -> return (value as Char) == ':'
            27 -> {
                val c = value as Char
                // ':' directly follows '9', so this accepts exactly '0' to '9'.
                return '0' <= c && c < ':'
            }
            28 -> {
                (value as ht.h_2).b = true
                return unit
            }
            else -> return NegatedOffset().invoke(value)
        }
    }
}
