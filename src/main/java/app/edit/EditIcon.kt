package app.edit

import i2.i0_2

/**
 * The Filled.Edit icon, built once and cached.
 * (Moved out of the companion of the R8-merged app.util.ComposeUtil, where it stood as Pen;
 * ComposeUtil hands Pen on.)
 */
object EditIcon {
    @JvmField
    var editIconCache: i2.f_2? = null

    @JvmStatic
    fun vector(): i2.f_2 {
        val cached = editIconCache
        if (cached != null) {
            return cached
        }
        val builder = i2.e_2("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val defaultFillType = i0_2.a
        val fill = c2.q0_2(c2.u_2.b)
        val path = i2.g_2()
        path.k(3.0f, 17.25f)
        path.n(21.0f)
        path.h(3.75f)
        path.i(17.81f, 9.94f)
        path.j(-3.75f, -3.75f)
        path.i(3.0f, 17.25f)
        path.d()
        path.k(20.71f, 7.04f)
        path.f(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
        path.j(-2.34f, -2.34f)
        path.f(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
        path.j(-1.83f, 1.83f)
        path.j(3.75f, 3.75f)
        path.j(1.83f, -1.83f)
        path.d()
        i2.e_2.a(builder, path.a, fill)
        val icon = builder.b()
        editIconCache = icon
        return icon
    }
}
