/*
 * Returns one value picked by a fixed integer id through zza. Each id has its own branch that
 * references one or two holder objects, then calls b() on a specific field and casts the result to
 * Boolean, Long, Int or String?, so the runtime type of the returned Any? depends on the id.
 * Callers choose the value only through the constructor argument, and zza takes no parameters.
 */
package app.flags

import app.core.h0_2
import app.core.j0_2
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.b7_2
import com.google.android.gms.internal.measurement.c7_2
import com.google.android.gms.internal.measurement.c9_2
import com.google.android.gms.internal.measurement.e8_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.f8_2
import com.google.android.gms.internal.measurement.f9_2
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.g8_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.h7_2
import com.google.android.gms.internal.measurement.h8
import com.google.android.gms.internal.measurement.h9_2
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.j7_2
import com.google.android.gms.internal.measurement.j8_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.k8_2
import com.google.android.gms.internal.measurement.l7_2
import com.google.android.gms.internal.measurement.m8
import com.google.android.gms.internal.measurement.o6_2
import com.google.android.gms.internal.measurement.p6_2
import com.google.android.gms.internal.measurement.q6_2
import com.google.android.gms.internal.measurement.u6_2
import com.google.android.gms.internal.measurement.w6_2
import zn.t_2

/**
 * flagId is set once, so every zza call on an instance takes the same branch.
 */
open class FlagValueProvider(val flagId: Int) : t_2, h0_2 {
    // Each branch touches the flag holder classes before reading the flag value.
    override fun zza(): Any? {
        // A wrong runtime type from b() throws ClassCastException, and so does null in any branch
        // cast to non-null Boolean or Long, while the two String? branches (17 and 26) let null
        // through.
        when (flagId) {
            4 -> {
                j0_2.a
                // The cast result is discarded, but Kotlin still performs the cast, so this line
                // throws if the field is not a k7_2; the same holds for the other discarded casts
                // below.
                j7_2.i.f.f as k7_2
                return l7_2.b.b() as Boolean
            }

            5 -> {
                j0_2.a
                e8_2.i.f.f as f8_2
                return g8_2.a.b() as Boolean
            }

            6 -> {
                j0_2.a
                g7_2.i.f.f as h7_2
                return i7_2.a.b() as Boolean
            }

            7 -> {
                j0_2.a
                c9_2.i.get()
                return e9_2.g.b() as Boolean
            }

            8 -> {
                j0_2.a
                c9_2.i.get()
                return e9_2.e.b() as Boolean
            }

            9 -> {
                j0_2.a
                c9_2.i.get()
                return e9_2.a.b() as Boolean
            }

            10 -> {
                j0_2.a
                k8_2.i.get()
                return m8.a.b() as Boolean
            }

            11 -> {
                j0_2.a
                k8_2.i.get()
                return m8.d.b() as Boolean
            }

            12 -> {
                j0_2.a
                f9_2.i.f.f as g9_2
                return h9_2.a.b() as Boolean
            }

            // Ids 13 and 14 are the only branches that skip the j0_2.a reference.
            13 -> {
                a7_2.i.f.f as b7_2
                return c7_2.a.b() as Boolean
            }

            14 -> {
                o6_2.i.f.f as p6_2
                return q6_2.a.b() as Boolean
            }

            15 -> {
                j0_2.a
                u6_2.i.get()
                // toInt keeps the low 32 bits of the Long, so 4294967297 becomes 1 and 2147483648
                // becomes -2147483648; ids 15, 16, 19, 24, 25 and 28 narrow this way.
                return (w6_2.l0.b() as Long).toInt()
            }

            16 -> {
                j0_2.a
                u6_2.i.get()
                return (w6_2.p.b() as Long).toInt()
            }

            17 -> {
                j0_2.a
                u6_2.i.get()
                return w6_2.K.b() as String?
            }

            18 -> {
                j0_2.a
                u6_2.i.get()
                // Ids 18, 20, 22, 23 and 27, like the else branch, return the Long without
                // narrowing, boxed as Any?.
                return w6_2.G.b() as Long
            }

            19 -> {
                j0_2.a
                u6_2.i.get()
                return (w6_2.M.b() as Long).toInt()
            }

            20 -> {
                j0_2.a
                u6_2.i.get()
                return w6_2.N.b() as Long
            }

            // Id 21 returns a Boolean although it sits among the Long and Int ids, going through
            // the same k8_2 and m8 holders as ids 10 and 11.
            21 -> {
                j0_2.a
                k8_2.i.get()
                return m8.e.b() as Boolean
            }

            22 -> {
                j0_2.a
                u6_2.i.get()
                return w6_2.x.b() as Long
            }

            23 -> {
                j0_2.a
                u6_2.i.get()
                return w6_2.d0.b() as Long
            }

            24 -> {
                j0_2.a
                u6_2.i.get()
                return (w6_2.p0.b() as Long).toInt()
            }

            25 -> {
                j0_2.a
                u6_2.i.get()
                return (w6_2.r.b() as Long).toInt()
            }

            26 -> {
                j0_2.a
                // Ids 26 and 27 are the only branches that reference h8.i and read from j8_2.
                h8.i.get()
                return j8_2.f.b() as String?
            }

            27 -> {
                j0_2.a
                h8.i.get()
                return j8_2.b.b() as Long
            }

            28 -> {
                j0_2.a
                u6_2.i.get()
                return (w6_2.s.b() as Long).toInt()
            }

            else -> {
                j0_2.a
                u6_2.i.get()
                return w6_2.b0.b() as Long
            }
        }
    }

    override fun onError(error: Throwable) {
    }

    override fun i(feedId: Int, settingId: Int) {
    }

    override fun k(feedId: Int, internalId: Long, timestamp: Long?) {
    }

    override fun b(absolutePath: String) {
    }

    override fun g() {
    }

    override fun e() {
    }
}
