/*
 * Shows a single list item only while [enabled] is true, and [kind] chooses which one. Kind 0
 * passes state.rawAppPrefs to ScreenComposables.PrefsExtras, and any other kind passes true and
 * state.sectionState() to ScreenComposables.DefaultSectionItem. When [enabled] is false, the
 * branch still calls b0 with its own constant and then p(false), so those two calls stay paired on
 * both paths.
 */
package app.settings

import app.main.ZeusAppViewModel
import app.ui.content2.ScreenComposables
import i1.r_2
import uo.e0_2

/** Renders a list item that is only shown while [enabled] is set. */
internal class FlagItemRenderer(
    private val enabled: Boolean,
    private val state: ZeusAppViewModel,
    private val kind: Int,
) : kp.o_2 {
    override fun invoke(
        value: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any? {
        val composer = arg2 as r_2
        val flags = arg3 as Int
        when (kind) {
            0 -> {
                // The branch depends on bit 0 of flags and on whether flags masked with 0x11
                // differs from 16. For example, flags 16 passes 0 and false, while flags 17 passes
                // 1 and true. When S returns false, only composer.V() runs.
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    if (enabled) {
                        composer.b0(1582711451)
                        val prefs = state.rawAppPrefs
                        ScreenComposables.PrefsExtras(prefs, composer, 8)
                        composer.p(false)
                    } else {
                        composer.b0(1582817161)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }

            else -> {
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    if (enabled) {
                        composer.b0(131203573)
                        ScreenComposables.DefaultSectionItem(true, state.sectionState(), composer, 70)
                        composer.p(false)
                    } else {
                        composer.b0(131383280)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
        }
        return e0_2.a
    }
}
