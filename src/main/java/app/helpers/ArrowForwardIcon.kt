package app.helpers

/**
 * The auto-mirrored "arrow forward" icon, built once and cached.
 * (Moved out of the R8-merged top-level holder app/helpers/MiscUtilsKt.kt.)
 */
var arrowForwardIconCache: i2.f_2? = null

fun getArrowForwardIcon(): i2.f_2 {
    // Built on the first call and reused afterwards. The getters below follow the same pattern.
    val cached = arrowForwardIconCache
    if (cached != null) {
        return cached
    }
    val builder = i2.e_2("AutoMirrored.Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
    val fill = c2.q0_2(c2.u_2.b)
    val path = i2.g_2()
    path.k(12.0f, 4.0f)
    path.j(-1.41f, 1.41f)
    path.i(16.17f, 11.0f)
    path.g(4.0f)
    path.o(2.0f)
    path.h(12.17f)
    path.j(-5.58f, 5.59f)
    path.i(12.0f, 20.0f)
    path.j(8.0f, -8.0f)
    path.d()
    i2.e_2.a(builder, path.a, fill)
    return builder.b().also { arrowForwardIconCache = it }
}
