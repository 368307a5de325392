package glyphs

/**
 * The icon of a requested page permission other than the microphone, built once and cached.
 * Its art is missing: a plain square stands in for it.
 */
object PermissionIcon {
    @JvmField
    var cache: i2.f_2? = null

    @JvmStatic
    fun vector(): i2.f_2 {
        val cached = cache
        if (cached != null) {
            return cached
        }
        val builder = i2.e_2("Permission", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = c2.q0_2(c2.u_2.b)
        val path = i2.g_2()
        path.moveTo(4.0f, 4.0f)
        path.horizontalLineToRelative(16.0f)
        path.verticalLineToRelative(16.0f)
        path.horizontalLineToRelative(-16.0f)
        path.close()
        i2.e_2.a(builder, path.a, fill)
        val icon = builder.b()
        cache = icon
        return icon
    }
}
