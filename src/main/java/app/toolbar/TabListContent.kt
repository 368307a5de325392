package app.toolbar

import app.browser.ui2.actionIconContent

/**
 * The toolbar's feeds button, shown while the tab's feed finder has found feeds
 * (BrowserToolbarKt.TabList): a button with the RSS icon that runs onClick while enabled. Written
 * from that caller.
 */
class TabListContent(
    @JvmField val modifier: v1.p_2,
    @JvmField val onClick: kp.a_2,
    @JvmField val enabled: Boolean,
    @JvmField val items: Any?,
) : kp.o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            up.q1_2.c(modifier, onClick, false, enabled, false, null, 0L, 0L, null, false, 0L, null,
                actionIconContent, composer, 0, 24576, 16364)
        } else {
            composer.V()
        }
        return Unit
    }
}
