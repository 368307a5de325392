package app.counters

/**
 * The tab indicator's shown content (BrowserToolbarKt.TabIndicator, kind 2): the count as white
 * text on a small red badge. Written from that caller, drawn as the toolbar draws its other badges.
 */
class CountContents(@JvmField val count: Any?, @JvmField val kind: Int) : kp.o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val value = ((count as androidx.compose.runtime.State<*>).value as Number).toInt()
            aa.e3_2.b(
                value.toString(),
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.a_2.b(v1.m_2.f, c2.u_2.g, n0.f_2.a), 4f, 0.0f, 2,
                ),
                c2.u_2.f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131064,
            )
        } else {
            composer.V()
        }
        return Unit
    }
}
