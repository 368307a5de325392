/*
 * Draws one of the two action keys of the keypad grid. A variant of 0 gives the backspace key, and
 * any other variant gives the submit key. Both keys go through KeypadButtons.iconKeyButton with
 * the same size and padding modifiers, and they differ only in icon, enable rule and how the click
 * is passed. The backspace vector is built from path data the first time it is needed and stored
 * in KeypadVisuals.backspace, so later calls reuse it.
 */
package app.ui.home

import actions.ActionCallback
import c2.q0_2
import c2.u_2
import i1.r_2
import i2.i0_2
import keypad.KeypadButtons
import v1.m_2
import visuals.KeypadVisuals

/**
 * digitCount is fixed when the instance is built, so a key's enabled state changes only when
 * KeypadGrid builds a new instance with a new count.
 */
class KeypadActionContent(
    val itemSize: Float,
    val itemPadding: Float,
    val digitCount: Int,
    val variant: Int,
    val onClick: () -> Unit
) : (j0.h_2, r_2, Int) -> Unit {

    override fun invoke(item: j0.h_2, composer: r_2, changed: Int) {
        val variant = this.variant
        val modifierCompanion = m_2.f
        val digitCount = this.digitCount
        val itemPadding = this.itemPadding
        val itemSize = this.itemSize
        when (variant) {
            0 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.h(modifierCompanion,
                            itemSize), itemPadding)
                    // Backspace needs something to delete, so it is disabled with 0 digits and
                    // enabled with 1 or more.
                    val enabled = digitCount > 0
                    var backspaceIcon = KeypadVisuals.backspace
                    // This is null only before the first backspace key is drawn. The built vector
                    // is then written back to KeypadVisuals.backspace, so the path code below does
                    // not run again.
                    if (backspaceIcon == null) {
                        val builder = i2.e_2("AutoMirrored.Filled.Backspace", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                true, 96)
                        val defaultFillType = i0_2.a
                        val fill = q0_2(u_2.b)
                        val path = i2.g_2()
                        path.k(22.0f, 3.0f)
                        path.i(7.0f, 3.0f)
                        path.f(-0.69f, 0.0f, -1.23f, 0.35f, -1.59f, 0.88f)
                        path.i(0.0f, 12.0f)
                        path.j(5.41f, 8.11f)
                        path.f(0.36f, 0.53f, 0.9f, 0.89f, 1.59f, 0.89f)
                        path.h(15.0f)
                        path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.i(24.0f, 5.0f)
                        path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.d()
                        path.k(19.0f, 15.59f)
                        path.i(17.59f, 17.0f)
                        path.i(14.0f, 13.41f)
                        path.i(10.41f, 17.0f)
                        path.i(9.0f, 15.59f)
                        path.i(12.59f, 12.0f)
                        path.i(9.0f, 8.41f)
                        path.i(10.41f, 7.0f)
                        path.i(14.0f, 10.59f)
                        path.i(17.59f, 7.0f)
                        path.i(19.0f, 8.41f)
                        path.i(15.41f, 12.0f)
                        path.i(19.0f, 15.59f)
                        path.d()
                        i2.e_2.a(builder, path.a, fill)
                        backspaceIcon = builder.b()
                        KeypadVisuals.backspace = backspaceIcon
                    }
                    val onClick = this.onClick
                    val clickChanged = composer.f(onClick)
                    var clickAction = composer.P()
                    // A new ActionCallback wrapping onClick is created and passed to composer.m0
                    // only when composer.f reports onClick as changed or composer.P returns the
                    // i1.m_2.a marker. Otherwise the object from composer.P is used as the click
                    // action.
                    if (clickChanged || clickAction === i1.m_2.a) {
                        clickAction = ActionCallback(11, onClick)
                        composer.m0(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    KeypadButtons.iconKeyButton(backspaceIcon, modifier, enabled, clickAction as () -> Unit, composer, 0)
                } else {
                    composer.V()
                }
            }
            else -> {
                // Unlike backspace, onClick goes to the button directly with no wrapper. With
                // digitCount 3 the key stays disabled, and with 4 it is enabled.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Submit is enabled once at least four digits are entered
                    KeypadButtons.iconKeyButton(KeypadVisuals.submitIcon(),
                            androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.h(modifierCompanion,
                            itemSize), itemPadding), digitCount >= 4, onClick, composer, 0)
                } else {
                    composer.V()
                }
            }
        }
    }
}
