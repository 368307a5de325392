@file:JvmName("FocusableClickableKt")

package app.ui10

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.ui.l2_2

// A focusable, clickable box (focus handler, pointer click handler and the clickable with its
// interaction source), moved out of the R8-merged static holder app.ui10.ComponentUtils, which
// hands it on, so its callers reach only what it uses.

fun FocusableClickable(
    enabled: Boolean,
    onClick: kp.a_2,
    interactionSource: aa.c2_2,
    composer: i1.r_2,
    changed: Int,
    defaults: Int,
) {
    composer.d0(-695955914)
    // All three parameters are compared on every call; interactionSource only when not
    // defaulted (defaults value 4).
    var dirty = changed or (if (composer.g(enabled)) 4 else 2) or (if (composer.h(onClick)) 32 else 16) or
        (if ((defaults and 4) == 0 && composer.f(interactionSource)) 256 else 128)
    var currentSource = interactionSource
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        composer.X()
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            // A defaulted interactionSource has bits 7-9 cleared, so no change state is
            // passed on for it.
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else if ((defaults and 4) != 0) {
            currentSource = sb.a_2.g(composer)
            dirty = dirty and 0x380.inv()
        }
        composer.q()
        var focusSlot = composer.P()
        val empty = i1.m_2.a
        if (focusSlot === empty) {
            // Created on first composition only and reused afterwards.
            focusSlot = ud.a_2(29)
            composer.m0(focusSlot)
        }
        val focusModifier = androidx.compose.ui.focus.a_2.a(v1.m_2.f, focusSlot as kp.k_2)
        // The click handlers are recreated only when onClick changed.
        val onClickChanged = (dirty and 0x70) == 32
        var handlerSlot = composer.P()
        if (onClickChanged || handlerSlot === empty) {
            handlerSlot = cg.s_2(13, onClick)
            composer.m0(handlerSlot)
        }
        val handler = handlerSlot as PointerInputEventHandler
        val inputModifier = o2.g0_2.a(focusModifier, uo.e0_2.a, handler)
        var changeSlot = composer.P()
        if (onClickChanged || changeSlot === empty) {
            changeSlot = wf.d0(6, onClick)
            composer.m0(changeSlot)
        }
        // (dirty shl 9) and 0x70000 moves the interactionSource slot from bits 7-9 to
        // 16-18, e.g. 0x100 becomes 0x20000.
        l2_2.a(enabled, changeSlot as kp.k_2, inputModifier, false, currentSource, composer,
            (dirty and 0xe) or ((dirty shl 9) and 0x70000))
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = bf.j_2(enabled, onClick, currentSource, changed, defaults)
    }
}

// The list helpers (Kotlin's listOf forms) are app.ui10.CollectionHelpers; these hand on to it.
