package app.helpers

/**
 * The "download" icon, built once and cached.
 * (Moved out of the R8-merged top-level holder app/helpers/MiscUtilsKt.kt.)
 */
var downloadIconCache: i2.f_2? = null

fun getDownloadIcon(): i2.f_2 {
    val cached = downloadIconCache
    if (cached != null) {
        return cached
    }
    val builder = i2.e_2("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = c2.q0_2(c2.u_2.b)
    val path = i2.g_2()
    path.k(5.0f, 20.0f)
    path.h(14.0f)
    path.o(-2.0f)
    path.g(5.0f)
    path.n(20.0f)
    path.d()
    path.k(19.0f, 9.0f)
    path.h(-4.0f)
    path.n(3.0f)
    path.g(9.0f)
    path.o(6.0f)
    path.g(5.0f)
    path.j(7.0f, 7.0f)
    path.i(19.0f, 9.0f)
    path.d()
    i2.e_2.a(builder, path.a, fill)
    return builder.b().also { downloadIconCache = it }
}
