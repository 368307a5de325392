/*
 * Provides two focusable composable controls plus helpers for text selection, characters, failure
 * values and lenient string formatting. AnimatedButton and AnimatedTextField build their bit masks
 * from their change and default arguments, then either run their body or call composer.V(). In the
 * body, defaulted arguments are filled from fixed values or theme lookups, and a remembered
 * boolean focus state is shared with the child composable. The selection helpers read a layout
 * result and coordinates from one p0_2 state, and carry positions and ranges as longs holding one
 * 32-bit value in the high half and one in the low half. lenientFormat relies on lenientToString,
 * so a failing toString becomes a bracketed marker instead of an exception.
 */
package app.ui9

import app.ui.i0_2
import android.graphics.PointF
import android.os.Build
import android.view.View
import android.view.ViewParent
import android.view.autofill.AutofillId
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import c2.o0_2
import com.mivodex.zeus.R
import app.ui5.d5_2
import app.ui5.j3_2
import app.ui5.j5_2
import app.ui5.k3_2
import f3.h0_2
import f3.j0_2
import f3.l0_2
import i1.a1
import java.time.Duration
import java.util.logging.Level
import java.util.logging.Logger
import app.callbacks.n0_2
import app.callbacks.p0_2
import app.ui9.p_2
import app.coroutines2.t2_2

/**
 * Focusable button with scale, border and glow styling. The composer and the
 * change and default bit masks are passed explicitly.
 */
fun AnimatedButton(
    modifier: v1.p_2?,
    onClick: kp.a_2,
    onFocusChanged: kp.k_2?,
    scale: Float,
    focusedScale: Float,
    idleAlpha: Float,
    animationDurationMillis: Int,
    borderWidth: Float,
    borderColor: Long,
    holdDuration: Duration?,
    shape: o0_2?,
    glowEnabled: Boolean,
    glowElevation: Float,
    accentColor: Long,
    glowColor: Long,
    containerColor: Long,
    focusedContainerColor: Long,
    overlayAlpha: Float,
    overlayColor: Long,
    focusRequester: a2.v_2?,
    content: q1.b_2?,
    composer: i1.r_2,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int,
) {
    // Parameters are copied into same-named vars so the default branch can overwrite them; the
    // object stored on the scope at the end receives these possibly replaced values, not the raw
    // arguments.
    var onFocusChanged = onFocusChanged
    var scale = scale
    var focusedScale = focusedScale
    var idleAlpha = idleAlpha
    var animationDurationMillis = animationDurationMillis
    var borderWidth = borderWidth
    var borderColor = borderColor
    var holdDuration = holdDuration
    var shape = shape
    var glowEnabled = glowEnabled
    var glowElevation = glowElevation
    var accentColor = accentColor
    var glowColor = glowColor
    var containerColor = containerColor
    var focusedContainerColor = focusedContainerColor
    var overlayAlpha = overlayAlpha
    var overlayColor = overlayColor
    var focusRequester = focusRequester
    composer.d0(-739816322)
    // Bit masks recording which arguments changed since the last composition.
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    // With defaults bit 2 set, the 0x30 slot is forced to 0x30; otherwise the constant false, not
    // a parameter, is passed to composer.g.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(false)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onClick)) 256 else 128)
    }
    // 0x6c00 fills the 0xc00 and 0x6000 slots unconditionally, so no argument is checked for them.
    var dirty1 = dirty or 0x6c00
    val focusChangedDefault = defaults and 0x20
    if (focusChangedDefault != 0) {
        // This rebuilds from dirty rather than dirty1, but 0x36c00 contains 0x6c00, so the bits
        // set just above are kept.
        dirty1 = 0x36c00 or dirty
    } else if ((changed and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.h(onFocusChanged)) 131072 else 65536)
    }
    val scaleDefault = defaults and 0x40
    if (scaleDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty1 = dirty1 or (if (composer.c(scale)) 1048576 else 524288)
    }
    val focusedScaleDefault = defaults and 0x80
    if (focusedScaleDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (composer.c(focusedScale)) 8388608 else 4194304)
    }
    // 0x6000000 is set without any check, so this slot never depends on an argument.
    val dirty2 = dirty1 or 0x6000000
    // The second mask starts as changed1 with 0x1b6 forced on. When the 0xc00 slot is empty it
    // becomes changed1 or 0x5b6, which adds only 0x400 to that base.
    var dirty3 = changed1 or 0x1b6
    if ((changed1 and 0xc00) == 0) {
        dirty3 = changed1 or 0x5b6
    }
    if ((changed1 and 0x6000) == 0) {
        // shape is checked only when its default bit 0x4000 is clear; a defaulted shape always
        // yields 8192.
        dirty3 = dirty3 or (if ((defaults and 0x4000) == 0 && composer.f(shape)) 16384 else 8192)
    }
    var dirty4 = dirty3 or 0x1b0000
    if ((changed1 and 0x6000000) == 0) {
        // 0x21b0000 is the same 0x1b0000 base plus 0x2000000.
        dirty4 = dirty3 or 0x21b0000
    }
    val dirty5 = if ((0x30000000 and changed1) == 0) {
        // containerColor is checked only when defaults bit 0x80000 is clear; otherwise the slot
        // gets 268435456.
        dirty4 or (if ((defaults and 0x80000) == 0 && composer.e(containerColor)) 536870912 else 268435456)
    } else {
        dirty4
    }
    // The third mask is built from changed2 in the same way, with focusedContainerColor in its
    // lowest slot.
    val dirty6 = if ((changed2 and 6) == 0) {
        changed2 or (if ((defaults and 0x100000) == 0 && composer.e(focusedContainerColor)) 4 else 2)
    } else {
        changed2
    }
    var dirty7 = dirty6 or 0x1b0
    if ((changed2 and 0xc00) == 0) {
        dirty7 = dirty6 or 0x5b0
    }
    val focusRequesterDefault = 0x1000000 and defaults
    if (focusRequesterDefault != 0) {
        dirty7 = dirty7 or 0x6000
    } else if ((changed2 and 0x6000) == 0) {
        dirty7 = dirty7 or (if (composer.f(focusRequester)) 16384 else 8192)
    }
    var dirty8 = if ((changed2 and 0x30000) == 0) dirty7 or (if (composer.h(content)) 131072 else 65536) else dirty7
    // The second argument is false only when every tested slot in all three masks holds its fixed
    // pattern, for example dirty8 and 0x12493 equal to 74898. When composer.S returns false, the
    // whole body is skipped and only composer.V() runs.
    if (composer.S(
            dirty2 and 1,
            (dirty2 and 0x2492493) != 38347922 || (0x12092493 and dirty5) != 302589074 || (dirty8 and 0x12493) != 74898
        )
    ) {
        composer.X()
        val empty = i1.m_2.a
        val dirtyA: Int
        var dirtyB: Int
        // This branch runs when changed bit 1 is set and composer.B() is false. No defaults are
        // filled here; the slot 0x1c00 is cleared in both dirty5 and dirtyA, and more slots are
        // cleared when shape, container color or focused container color is defaulted.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            var masked = dirty5 and 0x1c00.inv()
            if ((defaults and 0x4000) != 0) {
                masked = dirty5 and 0xfc00.inv()
            }
            dirtyA = (if ((defaults and 0x100000) != 0) dirty8 and 0xe.inv() else dirty8) and 0x1c00.inv()
            // Compared with 0xf03fffff, the mask 0x803fffff also clears bits 28–30, which are the
            // containerColor slot bits.
            dirtyB = if ((defaults and 0x80000) != 0) masked and 0x803fffff.toInt() else masked and 0xf03fffff.toInt()
        } else {
            // Default branch. The object from f3.y_2(21) is created and stored only when
            // composer.P() returns the empty sentinel; later compositions reuse the stored one.
            if (focusChangedDefault != 0) {
                var remembered = composer.P()
                if (remembered === empty) {
                    remembered = f3.y_2(21)
                    composer.m0(remembered)
                }
                onFocusChanged = remembered as kp.k_2
            }
            if (scaleDefault != 0) {
                scale = 0.94f
            }
            if (focusedScaleDefault != 0) {
                focusedScale = 0.98f
            }
            // These assignments, like accentColor, glowColor, glowElevation, overlayAlpha,
            // overlayColor, idleAlpha, animationDurationMillis and glowEnabled below, have no
            // default-bit test, so caller values are replaced whenever this branch runs.
            borderWidth = 3f
            borderColor = c2.u_2.f
            holdDuration = Duration.ofSeconds(3L)
            var masked = dirty5 and 0x1c00.inv()
            if ((defaults and 0x4000) != 0) {
                // A defaulted shape comes from the theme object read through k3_2.a, and its slot
                // bits 0xfc00 are cleared.
                shape = (composer.j(k3_2.a) as j3_2).c
                masked = dirty5 and 0xfc00.inv()
            }
            glowElevation = 6f
            // Every color default here reads the same colour-scheme object and uses a different
            // field of f1.w_2.
            val colorScheme = f1.x_2.a
            accentColor = (composer.j(colorScheme) as f1.w_2).a
            glowColor = (composer.j(colorScheme) as f1.w_2).u
            dirtyB = masked and 0xf03fffff.toInt()
            if ((defaults and 0x80000) != 0) {
                containerColor = (composer.j(colorScheme) as f1.w_2).p
                dirtyB = masked and 0x803fffff.toInt()
            }
            if ((defaults and 0x100000) != 0) {
                focusedContainerColor = (composer.j(colorScheme) as f1.w_2).r
                dirty8 = dirty8 and 0xe.inv()
            }
            overlayAlpha = 0.5f
            overlayColor = (composer.j(colorScheme) as f1.w_2).q
            dirtyA = dirty8 and 0x1c00.inv()
            idleAlpha = 0.6f
            animationDurationMillis = 1500
            // focusRequester is remembered with the same sentinel pattern; glowEnabled ends up
            // true on both paths.
            if (focusRequesterDefault != 0) {
                var remembered = composer.P()
                if (remembered === empty) {
                    remembered = a2.v_2()
                    composer.m0(remembered)
                }
                focusRequester = remembered as a2.v_2
                glowEnabled = true
            } else {
                glowEnabled = true
            }
        }
        composer.q()
        // The focus state starts as false and is remembered across compositions. It is passed both
        // to the focus handler and to the content wrapper, so content can react to focus.
        var remembered = composer.P()
        if (remembered === empty) {
            remembered = i1.b_2.x(false)
            composer.m0(remembered)
        }
        val focusedState = remembered as a1<Any?>
        // Shifting by 3 realigns slot bits before they are combined into the masks passed to the
        // callees.
        val shifted = dirty2 shr 3
        val focusedModifier = ia.z_2.e(
            modifier,
            ia.z_2.B(false, focusRequester, composer, (shifted and 0xe) or ((dirtyA shr 9) and 0x70), 0).value as ke.u_2
        )
        // The handler is rebuilt when the onFocusChanged slot reads 131072 (the value chosen when
        // composer.h returned true) or on first composition; otherwise the stored handler is
        // reused.
        val focusChangedChanged = (dirty2 and 0x70000) == 131072
        var focusHandler = composer.P()
        if (focusChangedChanged || focusHandler === empty) {
            focusHandler = ag.d_2(focusedState, onFocusChanged, 8)
            composer.m0(focusHandler)
        }
        val modifierWithFocus = androidx.compose.ui.focus.a_2.c(focusedModifier, focusHandler as kp.k_2)
        // onClick and 500L are part of the key array given to the pointer-input element, together
        // with the handler built from onClick.
        val keys = arrayOf<Any?>(onClick, null, null, 500L)
        val pointerHandler = cg.s_2(8, onClick)
        val pointerDefaults = o2.g0_2.a
        val clickModifier = modifierWithFocus.a(SuspendPointerInputElement(null, null, keys, pointerHandler, 3))
        val tonalElevation = 2f
        // The last-but-one argument packs the containerColor slot (from dirtyB bits 28–30) and the
        // focusedContainerColor slot (from dirtyA) into one mask for aa.y_2.b.
        val colors = aa.y_2.b(
            containerColor, 0L, focusedContainerColor, 0L, 0L, 0L, composer,
            ((dirtyB shr 27) and 0xe) or ((dirtyA shl 6) and 0x380), 250
        )
        val scaleSpec = aa.y_2.d(scale, focusedScale, 28)
        val shapeSpec = aa.y_2.e(shape, composer, 30)
        // With glow disabled, the shared i0_2.c value is used instead of building one from
        // glowElevation and glowColor.
        val glow = if (glowEnabled) {
            i0_2(glowElevation, glowColor)
        } else {
            i0_2.c
        }
        val glowSpec = aa.y_2.c(glow, 5)
        val defaultBorder = aa.c_2.d
        composer.b0(2001171868)
        composer.p(false)
        // The border stroke always uses borderWidth and borderColor, which the default branch sets
        // to 3f and c2.u_2.f.
        val borderStroke = android.support.v4.media.session.b_2.a(borderWidth, borderColor)
        val border = aa.c_2(borderStroke, 1, null, 4)
        // Tonal elevation is fixed at 2f; content is wrapped together with focusedState and shape
        // so it is composed with access to both.
        rp.g0_2.w(
            onClick, clickModifier, null, false, tonalElevation, shapeSpec, colors, scaleSpec,
            aa.y_2.a(aa.c_2.d, border, composer, 28), glowSpec,
            q1.c_2.e(1382746559, xd.a_2(content, focusedState, shape), composer), composer,
            ((dirty2 shr 6) and 0xe) or 0x6000 or (shifted and 0x380), 48, 1032
        )
    } else {
        composer.V()
    }
    // Whether the body ran or was skipped, a non-null scope gets an object holding every current
    // argument value and the original change and default masks.
    val scope = composer.t()
    if (scope != null) {
        scope.d = xd.s_2(
            modifier, onClick, onFocusChanged, scale, focusedScale, idleAlpha, animationDurationMillis,
            borderWidth, borderColor, holdDuration, shape, glowEnabled, glowElevation, accentColor, glowColor,
            containerColor, focusedContainerColor, overlayAlpha, overlayColor, focusRequester, content,
            changed, changed1, changed2, defaults
        )
    }
}

/**
 * Text field that tracks its focus in a remembered state and fills unset
 * arguments with theme defaults. The composer and the change and default bit
 * masks are passed explicitly.
 */
fun AnimatedTextField(
    modifier: v1.p_2?,
    value: String,
    onValueChange: kp.k_2,
    maxLines: Int,
    shape: o0_2?,
    enabled: Boolean,
    keyboardActions: n0_2?,
    label: String?,
    leadingIcon: kp.n_2?,
    trailingIcon: kp.n_2?,
    keyboardOptions: o0.o0_2?,
    colors: d5_2?,
    isError: Boolean,
    hint: String?,
    focusRequester: a2.v_2?,
    singleLine: Boolean,
    composer: i1.r_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // As in AnimatedButton, locals let the default branch replace arguments before they reach the
    // scope object at the end.
    var maxLines = maxLines
    var shape = shape
    var enabled = enabled
    var keyboardActions = keyboardActions
    var label = label
    var leadingIcon = leadingIcon
    var trailingIcon = trailingIcon
    var keyboardOptions = keyboardOptions
    var colors = colors
    var isError = isError
    var hint = hint
    var requester = focusRequester
    var singleLine = singleLine
    composer.d0(-313267890)
    // Bit masks recording which arguments changed since the last composition.
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(value)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onValueChange)) 256 else 128)
    }
    val maxLinesDefault = defaults and 8
    if (maxLinesDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.d(maxLines)) 2048 else 1024)
    }
    // The shape slot is always set to 0x2000, so shape is never checked against its earlier value.
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    val enabledDefault = defaults and 0x20
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        // keyboardActions is checked only when defaults bit 0x40 is clear; a defaulted one always
        // yields 524288.
        dirty = dirty or (if ((defaults and 0x40) == 0 && composer.f(keyboardActions)) 1048576 else 524288)
    }
    val labelDefault = defaults and 0x80
    if (labelDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.f(label)) 8388608 else 4194304)
    }
    val leadingIconDefault = defaults and 0x100
    if (leadingIconDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.h(leadingIcon)) 67108864 else 33554432)
    }
    val trailingIconDefault = defaults and 0x200
    if (trailingIconDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.h(trailingIcon)) 536870912 else 268435456)
    }
    val dirty1 = if ((changed1 and 6) == 0) {
        changed1 or (if ((defaults and 0x400) == 0 && composer.f(keyboardOptions)) 4 else 2)
    } else {
        changed1
    }
    val dirty2 = if ((changed1 and 0x30) == 0) {
        dirty1 or (if ((defaults and 0x800) == 0 && composer.f(colors)) 32 else 16)
    } else {
        dirty1
    }
    val isErrorDefault = defaults and 0x1000
    val dirty3 = if (isErrorDefault != 0) {
        dirty2 or 0x180
    } else {
        if ((changed1 and 0x180) == 0) dirty2 or (if (composer.g(isError)) 256 else 128) else dirty2
    }
    val hintDefault = defaults and 0x2000
    var dirty4 = if (hintDefault != 0) {
        dirty3 or 0xc00
    } else {
        if ((changed1 and 0xc00) == 0) dirty3 or (if (composer.f(hint)) 2048 else 1024) else dirty3
    }
    val focusRequesterDefault = defaults and 0x4000
    if (focusRequesterDefault != 0) {
        dirty4 = dirty4 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty4 = dirty4 or (if (composer.f(requester)) 16384 else 8192)
    }
    val singleLineDefault = defaults and 0x8000
    if (singleLineDefault != 0) {
        dirty4 = dirty4 or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        dirty4 = dirty4 or (if (composer.g(singleLine)) 131072 else 65536)
    }
    // The body is skipped only when both masks match their fixed patterns in the tested slots;
    // otherwise default filling and the child call run.
    if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty4 and 0x12493) != 74898)) {
        composer.X()
        var dirtyA: Int
        // This branch fills no defaults; it only clears slot bits for shape and for any defaulted
        // keyboard actions, keyboard options or colors.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
            dirtyA = dirty and 0xe000.inv()
            if ((defaults and 0x40) != 0) {
                dirtyA = dirty and 0x38e000.inv()
            }
            if ((defaults and 0x400) != 0) {
                dirty4 = dirty4 and 0xe.inv()
            }
            dirty4 = if ((defaults and 0x800) != 0) dirty4 and 0x70.inv() else dirty4
        } else {
            // A defaulted maxLines becomes 1, which is independent of singleLine, whose default is
            // false.
            maxLines = if (maxLinesDefault != 0) 1 else maxLines
            // The theme shape is read unconditionally, and both singleLine branches below assign
            // it, so the caller's shape is always replaced in this branch.
            val themeShape = (composer.j(k3_2.a) as j3_2).d
            dirtyA = dirty and 0xe000.inv()
            if (enabledDefault != 0) {
                enabled = true
            }
            if ((defaults and 0x40) != 0) {
                keyboardActions = n0_2(null, null, null, null, 63)
                dirtyA = 0x38e000.inv() and dirty
            }
            // requester is cleared and then restored from focusRequester only when it is not
            // defaulted, so a defaulted requester ends up null.
            requester = null
            if (labelDefault != 0) {
                label = null
            }
            if (leadingIconDefault != 0) {
                leadingIcon = null
            }
            if (trailingIconDefault != 0) {
                trailingIcon = null
            }
            if ((defaults and 0x400) != 0) {
                keyboardOptions = o0.o0_2(0, 120, 0)
                dirty4 = dirty4 and 0xe.inv()
            }
            if ((defaults and 0x800) != 0) {
                val textFieldDefaults = j5_2.a
                val baseColor = c2.u_2.k
                // Default colors use the same c2.u_2.k value for three of the colour arguments.
                colors = j5_2.c(0L, 0L, 0L, 0L, baseColor, baseColor, baseColor, composer, 2147469311)
                dirty4 = dirty4 and 0x70.inv()
            }
            if (isErrorDefault != 0) {
                isError = false
            }
            if (hintDefault != 0) {
                hint = null
            }
            if (focusRequesterDefault == 0) {
                requester = focusRequester
            }
            if (singleLineDefault != 0) {
                shape = themeShape
                singleLine = false
            } else {
                shape = themeShape
            }
        }
        composer.q()
        var remembered = composer.P()
        val empty = i1.m_2.a
        if (remembered === empty) {
            remembered = i1.b_2.x(false)
            composer.m0(remembered)
        }
        val focusedState = remembered as a1<Any?>
        // The !! means a null keyboardOptions reaching this point throws a NullPointerException;
        // in the default branch, defaults bit 0x400 supplies a non-null one.
        val imeAction = keyboardOptions!!.c
        val shiftedDirty = dirtyA shr 3
        val hintBits = dirty4 and 0x1c00
        ze.b_2.a(
            value, onValueChange, imeAction, hint, focusedState, composer,
            (shiftedDirty and 0xe) or 0x6000 or (shiftedDirty and 0x70) or hintBits
        )
        // The focus handler is rebuilt when the hint slot reads 2048, the value chosen when
        // composer.f(hint) was true, or on first composition.
        val hintChanged = hintBits == 2048
        var focusHandler = composer.P()
        if (hintChanged || focusHandler === empty) {
            focusHandler = xd.f_2(hint, focusedState, 1)
            composer.m0(focusHandler)
        }
        val focusModifier = androidx.compose.ui.focus.a_2.c(modifier, focusHandler as kp.k_2)
        val shifted = dirtyA shl 3
        val shifted1 = dirty4 shl 3
        // The two masks are re-packed by shifting so each argument's slot lines up with its
        // position in vc.j_2.a's parameter list.
        vc.j_2.a(
            focusModifier, value, onValueChange, maxLines, shape, 0.0f, enabled, keyboardActions, label,
            leadingIcon, trailingIcon, keyboardOptions, colors, isError, hint, singleLine, requester, composer,
            (dirtyA and 0xfff0) or (shifted and 0x380000) or (shifted and 0x1c00000) or (shifted and 0xe000000) or
                (shifted and 0x70000000),
            ((dirtyA shr 27) and 0xe) or (shifted1 and 0x70) or (shifted1 and 0x380) or (shifted1 and 0x1c00) or
                (shifted1 and 0xe000) or (dirty4 and 0x70000) or ((dirty4 shl 6) and 0x380000),
            32
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = ze.j_2(
            modifier, value, onValueChange, maxLines, shape, enabled, keyboardActions, label, leadingIcon,
            trailingIcon, keyboardOptions, colors, isError, hint, requester, singleLine, changed, changed1, defaults
        )
    }
}

/** Returns the text offset nearest to [position], or -1 when it lies outside every line. */
fun offsetForPosition(state: p0_2, position: Long, viewConfiguration: t2_2?): Int {
    // The method returns -1 when there is no layout result, no coordinates, or no line under the
    // point.
    val layoutResult = state.d()
    if (layoutResult != null) {
        val multiParagraph = layoutResult.a.b
        val coordinates = state.c()
        if (coordinates != null) {
            val localPosition = coordinates.F(position)
            val line = lineAtPosition(multiParagraph, localPosition, viewConfiguration)
            if (line != -1) {
                val top = multiParagraph.f(line)
                // The x of the local position is kept, and the line's vertical midpoint is used,
                // so a touch anywhere within the line's band resolves on that line.
                return multiParagraph.g(b2.b_2.a((multiParagraph.b(line) + top) / 2.0f, 1, localPosition))
            }
        }
    }
    return -1
}

fun rangeForRects(state: p0_2, startRect: b2.c_2, endRect: b2.c_2, granularity: Int): Long {
    val startRange = rangeForRect(state, startRect, granularity)
    // An empty-sentinel start range short-circuits to l0_2.b, the same value rangeForRect returns
    // when the layout is unavailable.
    if (l0_2.c(startRange)) {
        return l0_2.b
    }
    val endRange = rangeForRect(state, endRect, granularity)
    if (l0_2.c(endRange)) {
        return l0_2.b
    }
    // The start is the smaller of the two ranges' starts (high 32 bits) and the end the larger of
    // their ends (low 32 bits).
    val start = (startRange shr 32).toInt()
    val min = Math.min(start, (endRange shr 32).toInt())
    val end = (endRange and 0xffffffffL).toInt()
    // Example: a start range of (3, 7) and an end range of (5, 12) give (3, 12), covering both
    // rectangles.
    return f3.d0.b(min, Math.max(end, (startRange and 0xffffffffL).toInt()))
}

/** True when the text direction changes at [offset]. */
fun isDirectionBoundary(layoutResult: j0_2, offset: Int): Boolean {
    val multiParagraph = layoutResult.b
    val line = multiParagraph.d(offset)
    // Inside a line, the value from layoutResult.a is compared with that of the previous offset.
    // At either line edge (f(line) or c(line, false)), g(offset) is compared with a(offset)
    // instead, because the previous offset may belong to another line.
    if (if (offset != layoutResult.f(line) && offset != multiParagraph.c(line, false)) {
            layoutResult.a(offset) != layoutResult.a(offset - 1)
        } else {
            layoutResult.g(offset) != layoutResult.a(offset)
        }
    ) {
        return true
    }
    return false
}

/** Packs the point's coordinates into a single long, x in the high bits. */
fun toOffset(point: PointF): Long {
    val x = point.x
    val y = point.y
    // The mask keeps a negative y from sign-extending into the x half. For example, if y's raw
    // bits form a negative int, toLong fills the upper 32 bits with ones, and the mask removes
    // them.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/**
 * The exception is wrapped in p_2; throwOnFailure rethrows the exception held in that p_2's f
 * field.
 */
fun createFailure(exception: Throwable): p_2 {
    return p_2(exception)
}

fun autofillIdOf(view: View): pi.b_2? {
    // AutofillId exists only from API 26, so older platforms get null.
    if (Build.VERSION.SDK_INT >= 26) {
        val id: AutofillId = y5.g_2.h(view)
        return pi.b_2(id)
    }
    return null
}

/** Returns the line under [position] within the touch slop, or -1. */
fun lineAtPosition(multiParagraph: f3.o_2, position: Long, viewConfiguration: t2_2?): Int {
    val slop = if (viewConfiguration != null) {
        viewConfiguration.g()
    } else {
        0.0f
    }
    // This unpacks the layout of toOffset: y from the low 32 bits, x from the high 32 bits.
    val yBits = (0xffffffffL and position).toInt()
    val line = multiParagraph.e(Float.fromBits(yBits))
    // Example: with the line's f value 100, its b value 120 and a slop of 8, any y from 92 to 128
    // passes; x must then lie between -8 and multiParagraph.d plus 8.
    if (!(Float.fromBits(yBits) < multiParagraph.f(line) - slop) && !(Float.fromBits(yBits) > multiParagraph.b(line) + slop)) {
        val xBits = (position shr 32).toInt()
        if (!(Float.fromBits(xBits) < -slop) && !(Float.fromBits(xBits) > multiParagraph.d + slop)) {
            return line
        }
    }
    return -1
}

/** The view's parent, or the parent stored in its disjoint-parent tag. */
fun parentOrDisjointParent(view: View): ViewParent? {
    val parent = view.parent
    if (parent != null) {
        return parent
    }
    // A tag that is missing or is not a ViewParent yields null.
    val tag = view.getTag(R.id.view_tree_disjoint_parent)
    if (tag is ViewParent) {
        return tag
    }
    return null
}

fun rangeForRect(state: p0_2, rect: b2.c_2, granularity: Int): Long {
    val layoutResult = state.d()
    val multiParagraph = if (layoutResult != null) {
        layoutResult.a.b
    } else {
        null
    }
    val coordinates = state.c()
    if (multiParagraph != null && coordinates != null) {
        // The rectangle is offset by coordinates.F(0L) before the range lookup, so it is measured
        // in the same space as the paragraph.
        return multiParagraph.h(rect.h(coordinates.F(0L)), granularity, h0_2.b)
    }
    return l0_2.b
}

fun directionAt(layoutResult: j0_2, offset: Int): q3.j_2 {
    val input = layoutResult.a
    val multiParagraph = layoutResult.b
    // Empty text skips the line checks and goes straight to g(offset).
    if (input.a.i.length != 0) {
        val line = multiParagraph.d(offset)
        // && binds tighter than ||. So layoutResult.a is used when either neighbour offset lies on
        // the same line, and g(offset) is used when the offset stands alone on its line.
        if (offset != 0 && line == multiParagraph.d(offset - 1) ||
            offset != input.a.i.length && line == multiParagraph.d(offset + 1)
        ) {
            return layoutResult.a(offset)
        }
    }
    return layoutResult.g(offset)
}

/** True for the Unicode punctuation categories (dash, start, end, connector, other, initial and final quote). */
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    // getType takes the code point, so supplementary characters are classified correctly, not
    // their surrogate halves.
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

/** Whitespace including the no-break space. */
fun isWhitespace(codePoint: Int): Boolean {
    return Character.isWhitespace(codePoint) || codePoint == 160
}

/** Whitespace that is not a line or paragraph separator nor a newline. */
fun isInlineWhitespace(codePoint: Int): Boolean {
    if (isWhitespace(codePoint)) {
        val type = Character.getType(codePoint)
        // Carriage return (13) is whitespace whose type is neither separator category, so it
        // counts as inline whitespace; only newline (10) is excluded by value.
        if (type != 14 && type != 13 && codePoint != 10) {
            return true
        }
    }
    return false
}

fun throwOnFailure(result: Any?) {
    if (result is p_2) {
        throw result.f
    }
}

/** Replaces each %s with the next argument; leftover arguments are appended in brackets. */
fun lenientFormat(template: String, vararg args: Any?): String {
    val argCount = args.size
    val templateLength = template.length
    // The capacity guesses 16 characters per argument; StringBuilder grows if that is too small.
    val builder = StringBuilder(templateLength + argCount * 16)
    var argIndex = 0
    var templateStart = 0
    var total = 0
    while (true) {
        // total is refreshed on every pass, so after the loop it equals args.size, even when no
        // arguments were given.
        total = args.size
        if (argIndex >= total) {
            break
        }
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(lenientToString(args[argIndex]))
        // Adding 2 skips over the two characters of "%s".
        templateStart = placeholderStart + 2
        argIndex++
    }
    builder.append(template, templateStart, template.length)
    // Example: lenientFormat("a%sb", 1, 2) gives "a1b [2]". Placeholders left without arguments
    // stay literal, so lenientFormat("%s %s", "x") gives "x %s".
    if (argIndex < total) {
        var separator = " ["
        while (argIndex < args.size) {
            builder.append(separator)
            builder.append(lenientToString(args[argIndex]))
            argIndex++
            separator = ", "
        }
        builder.append(']')
    }
    return builder.toString()
}

fun lenientToString(value: Any?): String {
    if (value == null) {
        return "null"
    }
    try {
        // Only Exception is caught; an Error thrown by toString still propagates.
        return value.toString()
    } catch (e: Exception) {
        val className = value.javaClass.name
        val hash = Integer.toHexString(System.identityHashCode(value))
        val nameLength = className.length
        val hashLength = hash.length
        // objectName is built from the class name, "@" and the hexadecimal identity hash, which
        // does not call the failing toString.
        val objectName = ef.c0_2.x(StringBuilder(nameLength + 1 + hashLength), className, "@", hash)
        Logger.getLogger("com.google.common.base.Strings")
            .logp(
                Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                "Exception during lenientFormat for " + objectName, e
            )
        val exceptionName = e.javaClass.name
        val capacity = objectName.length + 8
        val exceptionNameLength = exceptionName.length
        val builder = StringBuilder(capacity + exceptionNameLength + 1)
        // The builder receives "<", the object name, " threw " and the exception's class name, and
        // ">" is appended, so the caller gets a marker string instead of an exception.
        wk.j_2.o(builder, "<", objectName, " threw ", exceptionName)
        return builder.append(">").toString()
    }
}
