package confirm

import app.ui.media.ActionButton
import i1.r_2

/** The confirm button of a header in selection mode (the videos screen's delete). Written from its caller. */
object ConfirmButtons {
    /**
     * A button showing [text] that runs [onClick]. The lowered form: [defaults] marks [modifier]
     * (4) and [selected] (8) as not given.
     */
    @JvmStatic
    fun confirmButton(onClick: kp.a_2, text: String, modifier: v1.p_2?, selected: Boolean, composer: r_2, changed: Int, defaults: Int) {
        // The modifier and selected defaults are ActionButton's own (bits 4 and 8 there too).
        ActionButton(text, onClick, modifier, selected, true, null, null, 0L, null, composer, 0, (defaults and 0xc) or 0xe0)
    }
}
