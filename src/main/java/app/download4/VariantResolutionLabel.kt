package app.download4

/**
 * An HLS variant's label in the download dialog, in [color]: its resolution ("720p (HD)"), or
 * "Unknown resolution". (Body of the merged app.background.ContentRenderer, its last kind, moved
 * into its own class; ContentRenderer hands that kind on.)
 */
class VariantResolutionLabel(val info: VariantInfo, val color: Any) : kp.n_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val r = p1 as i1.r_2
        val intValue = p2 as Int
        if (r.S(intValue and 1, (intValue and 3) != 2)) {
            val e = info.height
            val d = info.width
            // Only height picks a label, and width appears only in the fallback, e.g. width 1280
            // and height 800 give 1280x800. A null in either gives Unknown resolution.
            val s = if (d != null && e != null) {
                when (e) {
                    240 -> "240p"
                    360 -> "360p"
                    480 -> "480p"
                    720 -> "720p (HD)"
                    1080 -> "1080p (Full HD)"
                    1440 -> "1440p (2K)"
                    2160 -> "2160p (4K)"
                    4320 -> "4320p (8K)"
                    250 -> "250p"
                    else -> "${d}x${e}"
                }
            } else "Unknown resolution"
            val typography = r.j(aa.g3_2.a)
            aa.e3_2.b(s, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                f3.m0_2.a(typography.h, 0L, 0L, j3.k_2.O, null, null, 0L, 0L, null, null, 16777211),
                r, 0, 0, 65530)
        } else r.V()
        return Unit
    }
}
