package header

import app.ui.media.ActionButton
import i1.r_2

/**
 * The buttons of a screen header (the videos screen's edit, delete and cancel). Written from its
 * callers; drawn by the tree's text button, ActionButton.
 */
object HeaderButtons {
    /**
     * A header button showing [icon] and [text] that runs [onClick]. The lowered form: [defaults]
     * marks [description], [selected] and the two colors as not given (the colors of ActionButton's
     * theme are used then).
     */
    @JvmStatic
    fun headerButton(
        modifier: v1.p_2?,
        onClick: kp.a_2,
        description: String?,
        text: String,
        selected: Boolean,
        icon: i2.f_2?,
        containerColor: Long,
        contentColor: Long,
        composer: r_2,
        changed: Int,
        defaults: Int
    ) {
        // iconSize and color (0x40, 0x80) take ActionButton's defaults; enabled is always true.
        ActionButton(text, onClick, modifier, selected && (defaults and 0x10) == 0, true, icon, null, 0L, null, composer, 0, 0xc0)
    }
}
