package app.actions2

import app.ui.MaterialText
import com.google.android.gms.internal.measurement.u3_2
import com.mivodex.zeus.R

/**
 * The texts of the page's file chooser (FileChooserDialog): kind 24 its title, "Files" (the lambda
 * BrowserUi names ContentLambda kind 24, whose body no file holds), and kinds 27 and 28 of the
 * R8-merged app.browser.ui2.ComposeContentSwitch, moved here: the Cancel button's label and the
 * list's "Empty" item. Taken as (composer, changed) or (scope, composer, changed).
 */
class FileChooserTexts(@JvmField val index: Int) : kp.n_2, kp.o_2 {
    override fun invoke(composer: Any?, changed: Any?): Any = invoke(null, composer, changed)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as i1.r_2
        val mask = p3 as Int
        // The second condition is false only when mask has bit 0x10 set and bit 0x01 clear.
        if (composer.S(mask and 1, (mask and 0x11) != 16)) {
            when (index) {
                // Branch 25 of the merged group shows the same string resource. This branch uses
                // symmetric vertical padding of 28f and a gray color.
                28 -> MaterialText.show(
                    u3_2.S(R.string.empty, composer),
                    androidx.compose.foundation.layout.a_2.n(v1.m_2.f, 0f, 28f, 1),
                    c2.u_2.e,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 131064,
                )
                27 -> MaterialText.show(
                    u3_2.S(android.R.string.cancel, composer), null, c2.u_2.e,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066,
                )
                else -> MaterialText.show(u3_2.S(R.string.files, composer), composer)
            }
        } else {
            composer.V()
        }
        return Unit
    }
}
