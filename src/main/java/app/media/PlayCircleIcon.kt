package app.media

/** The Filled.PlayCircle icon. (Moved out of the companion of the R8-merged app.media.MediaUtils.) */
object PlayCircleIcon {
    @JvmField
    var playCircleIcon: i2.f_2? = null

    /**
     * Create the Filled.PlayCircle icon vector.
     */
    @JvmStatic
    val PlayCircleIcon: i2.f_2
        get() {
            // Built on first access and cached in playCircleIcon; later reads return the same
            // instance.
            playCircleIcon?.let {
                return it
            }

            val builder = i2.e_2("Filled.PlayCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = i2.i0_2.a
            val fill = c2.q0_2(c2.u_2.b)

            // The outer subpath is a circle of radius 10 around (12, 12). From (12, 2) the
            // curves pass (2, 12), (12, 22) and (22, 12), then return to the start.
            val path = i2.g_2().apply { moveTo(12.0f, 2.0f) } // start point
            // C 6.48,2 2,6.48 2,12
            path.curveTo(
                6.48f,
                2.0f,
                2.0f,
                6.48f,
                2.0f,
                12.0f
            )

            // s 4.48,10 10,10 (relative)
            path.reflectiveCurveToRelative(
                4.48f,
                10.0f,
                10.0f,
                10.0f
            )

            // s 10,-4.48 10,-10 (relative)
            path.reflectiveCurveToRelative(
                10.0f,
                -4.48f,
                10.0f,
                -10.0f
            )

            // S 17.52,2 12,2
            path.reflectiveCurveTo(
                17.52f,
                2.0f,
                12.0f,
                2.0f
            )

            path.close()

            // Path 2
            // M 9.5,16.5
            path.moveTo(9.5f, 16.5f)

            // v -9 (vertical line up by 9)
            path.verticalLineToRelative(-9.0f)

            // l 7,4.5 (relative line)
            path.lineToRelative(
                7.0f,
                4.5f
            )

            // L 9.5,16.5 (absolute line)
            path.lineTo(
                9.5f,
                16.5f
            )

            path.close()

            i2.e_2.a(builder, path.nodes, fill)

            val icon = builder.b()
            playCircleIcon = icon
            return icon
        }
}
