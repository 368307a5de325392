// Stand-in for more of tv-material3 under the names the restorer gave its R8 classes in app.ui:
// the surface values of each state (scale a0_2, shape b0_2, colors x_2, border w_2, glow z_2),
// Glow (i0_2), ButtonDefaults (j0_2), Shapes and LocalShapes (k1_2, l1_2) and Switch (l2_2), the
// same objects as the aa names.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package app.ui

/** Glow(elevation, color); c is Glow.None */
class i0_2(@JvmField val a: Float, @JvmField val b: Long) {
    companion object {
        @JvmField val c = i0_2(0f, 0L)
    }
}

class a0_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float, @JvmField val e: Float)
class b0_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?)
class x_2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long,
    @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long,
)
class w_2(@JvmField val a: aa.c_2, @JvmField val b: aa.c_2, @JvmField val c: aa.c_2, @JvmField val d: aa.c_2, @JvmField val e: aa.c_2)
class z_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)

class j0_2 private constructor() : aa.j0_2() {
    companion object {
        @JvmField val a: n0.e_2 = aa.j0_2.a
        @JvmStatic fun b(vararg args: Any?): aa.e_2 = aa.j0_2.b(*args)
        @JvmStatic fun c(): aa.l = aa.j0_2.c()
    }
}

class l1_2 private constructor() : aa.l1_2() {
    companion object {
        @JvmField val a = aa.l1_2.a
    }
}

typealias k1_2 = aa.k1_2

class l2_2 private constructor() : aa.l2_2() {
    companion object {
        @JvmStatic fun a(checked: Boolean, onCheckedChange: Any?, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, colors: Any?, composer: i1.r_2, changed: Int) =
            aa.l2_2.a(checked, onCheckedChange, modifier, enabled, colors, composer, changed)
    }
}
