@file:JvmMultifileClass
@file:JvmName("MediaKt")

package app.ui.media

import app.ui.tv.DismissAction
import app.ui.c0_2
import app.ui.e3_2
import app.compose4.TextFieldContent
import app.compose4.TextFieldLambda8
import c2.u_2
import effects.SyncStateTask
import f3.m0_2
import i1.a1
import i1.r_2
import kp.n_2
import ui.SelectableButton
import up.q1_2
import v1.m_2
import v1.p_2

// The text button of the media composables (MediaKt.kt), in its own file so its callers (the
// bookmark editor's save button ...) do not wait on the rest of that R8-merged file.

/**
 * Button with a text label and an optional icon. Bits of [defaults] mark the parameters that take their
 * default value; a disabled button is drawn at half alpha.
 */
fun ActionButton(
    text: String,
    onClick: kp.a_2,
    modifier: p_2?,
    selected: Boolean,
    enabled: Boolean,
    icon: i2.f_2?,
    iconSize: r3.f_2?,
    color: Long,
    textStyle: m0_2?,
    composer: r_2,
    changed: Int,
    defaults: Int
) {
    // Each parameter owns a 3-bit slot in the flags, starting at bit 1. For example, text uses 0xe
    // and onClick uses 0x70. A value of 4 or 2 in the text slot records the result of the
    // composer.f check.
    composer.d0(489254325)
    var dirty = (if (composer.f(text)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 32 else 16)
    }
    // A defaulted parameter gets its whole slot filled (0x180 for modifier) and skips the
    // per-value check.
    val modifierDefault = defaults and 4
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    val selectedDefault = defaults and 8
    var actualSelected = selected
    if (selectedDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(selected)) 2048 else 1024)
    }
    val enabledDefault = defaults and 0x10
    var actualEnabled = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 16384 else 8192)
    }
    val iconDefault = defaults and 0x20
    var actualIcon = icon
    if (iconDefault != 0) {
        dirty = dirty or 0x30000
    } else {
        // Unlike the other parameters, icon is always checked here, even when the caller already
        // supplied a slot value in changed.
        dirty = dirty or (if (composer.f(icon)) 131072 else 65536)
    }
    val iconSizeDefault = defaults and 0x40
    var actualIconSize = iconSize
    if (iconSizeDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.f(iconSize)) 1048576 else 524288)
    }
    val colorDefault = defaults and 0x80
    var actualColor = color
    if (colorDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.e(color)) 8388608 else 4194304)
    }
    val flags = dirty or 0x16000000
    val resolvedTextStyle: m0_2?
    if (composer.S(flags and 1, (flags and 0x12492493) != 306783378)) {
        composer.X()
        val effectiveFlags: Int
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            resolvedTextStyle = textStyle
            // Clears bits 28 to 30 (0x70000000) before the flags are read below.
            effectiveFlags = flags and 0x8fffffff.toInt()
        } else {
            // Defaults are filled in only on this branch. The other branch keeps the values the
            // caller passed.
            if (modifierDefault != 0) {
                actualModifier = m_2.f
            }
            if (selectedDefault != 0) {
                actualSelected = false
            }
            if (enabledDefault != 0) {
                actualEnabled = true
            }
            if (iconDefault != 0) {
                actualIcon = null
            }
            if (iconSizeDefault != 0) {
                actualIconSize = null
            }
            actualColor = if (colorDefault != 0) u_2.l else actualColor
            // Without an explicit style, the text style comes from e3_2.a.
            resolvedTextStyle = textStyle ?: composer.j(e3_2.a)
            effectiveFlags = flags and 0x8fffffff.toInt()
        }
        composer.q()
        composer.b0(2021983875)
        val unspecified = u_2.l
        val contentColor: Long
        // The unspecified color u_2.l means the content color is taken from the c0_2 theme value
        // instead.
        if (u_2.c(actualColor, unspecified)) {
            composer.b0(439136505)
            contentColor = (composer.j(aa.e0_2.a) as c0_2).p()
            composer.p(false)
        } else {
            composer.b0(439137172)
            composer.p(false)
            contentColor = actualColor
        }
        composer.p(false)
        val textColor: Long
        // With an explicit color, the text uses the fixed u_2.f, not actualColor itself.
        if (u_2.c(actualColor, unspecified)) {
            composer.b0(2021991934)
            textColor = (composer.j(aa.e0_2.a) as c0_2).k()
            composer.p(false)
        } else {
            composer.b0(2021993498)
            composer.p(false)
            textColor = u_2.f
        }
        var state = composer.P()
        val empty = i1.m_2.a
        if (state === empty) {
            state = i1.b_2.x(actualEnabled)
            composer.m0(state)
        }
        val clickable = state as a1<Any?>
        // True only when the enabled slot (0xe000) holds 0x4000, the value set when
        // composer.g(enabled) returned true. The sync task is rebuilt then, or on the first pass.
        val enabledChanged = (effectiveFlags and 0xe000) == 16384
        var effect = composer.P()
        if (enabledChanged || effect === empty) {
            effect = SyncStateTask(clickable, actualEnabled, null, 3)
            composer.m0(effect)
        }
        // Re-runs whenever the enabled flag changes
        i1.b_2.g(composer, actualEnabled, effect as n_2)
        // A disabled button is drawn at alpha 0.5. Its click handler is still attached.
        val alphaModifier = q1_2.e(actualModifier!!, if (actualEnabled) 1.0f else 0.5f)
        // Same test for the onClick slot (0x70 == 32). A handler that has not changed keeps the
        // cached DismissAction.
        val onClickChanged = (effectiveFlags and 0x70) == 32
        var clickHandler = composer.P()
        if (onClickChanged || clickHandler === empty) {
            clickHandler = DismissAction(clickable, onClick, 8)
            composer.m0(clickHandler)
        }
        SelectableButton(
            alphaModifier, actualSelected, clickHandler as kp.a_2, null, null, 0.0f, 0.0f, 0.0f, false, 0.0f, 0L, 0L,
            null, 0L, 0L, contentColor, 0L, contentColor, 0L,
            q1.c_2.e(-1982651666, TextFieldContent(actualIconSize, text, textColor, resolvedTextStyle!!, actualIcon), composer),
            composer, (effectiveFlags shr 6) and 0x70, 0, 6, 720888
        )
    } else {
        composer.V()
        resolvedTextStyle = textStyle
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = TextFieldLambda8(
            text, onClick, actualModifier, actualSelected, actualEnabled, actualIcon, actualIconSize, actualColor,
            resolvedTextStyle, changed, defaults
        )
    }
}
