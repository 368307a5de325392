/*
 * Groups three composer-driven functions with selection-anchor arithmetic over packed 32-bit
 * pairs, a recursive tree fold and normalization, request execution that captures thrown
 * exceptions, and Throwable and array utilities. The three composer functions share one pattern.
 * Each builds a dirty mask from the changed and defaults bits and lets composer.S choose between
 * running the body and calling V. Each stored value is created only when composer.P() returns the
 * i1.m_2.a sentinel. Finally each function puts an object built from its arguments into the d
 * field of a non-null composer.t(). normalizeTree first folds its list through combineTrees and
 * only then normalizes the result through normalizeNode.
 */
package app.ui9

import android.view.View
import androidx.compose.ui.platform.LocalView
import c2.o0_2
import com.google.android.gms.internal.measurement.c4_2
import app.ui5.j3_2
import app.ui5.k3_2
import app.ui5.x2
import f3.j0_2
import compose.layout.z0_2
import i1.a1
import java.io.PrintWriter
import java.io.StringWriter
import up.d2_2
import up.q1_2
import y.q0_2

object ComposeHelpers {
    @JvmStatic
    fun bindScrollListener(
        onScroll: kp.n_2,
        composer: i1.r_2,
        changed: Int,
    ) {
        composer.d0(628148813)
        // dirty is 4 when composer.h(onScroll) returns true and 2 otherwise, ORed with changed;
        // with changed = 0 it is exactly 2 or 4.
        val dirty = (if (composer.h(onScroll)) 4 else 2) or changed
        // The second argument is false only when the low two bits equal 2, as with dirty = 2
        // above; dirty = 4 makes it true. When S returns false the body is skipped and V is called
        // instead.
        if (composer.S(dirty and 1, (dirty and 3) != 2)) {
            var scopeValue = composer.P()
            val empty = i1.m_2.a
            // scope is built by i1.b_2.o and handed to m0 only when P() yields the sentinel; any
            // other value from P() is used as it is.
            if (scopeValue === empty) {
                scopeValue = i1.b_2.o(composer)
                composer.m0(scopeValue)
            }
            val scope = scopeValue as fs.a0_2
            val flow = v0.e_2.t(composer).b
            // The effect is rebuilt when h reports flow or scope, or when the onScroll field of
            // dirty (mask 0xe) equals 4, the value set from h(onScroll) above.
            val invalid = composer.h(flow) or ((dirty and 0xe) == 4) or composer.h(scope)
            var effect = composer.P()
            if (invalid || effect === empty) {
                effect = kf.h_2(flow, scope, onScroll, 28)
                composer.m0(effect)
            }
            i1.b_2.e(e0_2.a, effect as kp.k_2, composer)
        } else {
            composer.V()
        }
        // t() may return null, and then nothing is stored; otherwise d gets gf.s_2 built from the
        // original changed and onScroll, not from dirty.
        val scopeUpdate = composer.t()
        if (scopeUpdate != null) {
            scopeUpdate.d = gf.s_2(changed, onScroll)
        }
    }

    /**
     * Passes x2.d a modifier chain whose scale, alpha, shadow elevation and border follow a focus
     * flag kept in a stored i1.b_2.x(false) value; the handler made from that flag and
     * onFocusChanged goes to androidx.compose.ui.focus.a_2.c.
     */
    @JvmStatic
    fun animatedClickable(
        modifier: v1.p_2?,
        selected: Boolean,
        onClick: kp.a_2,
        interactionSource: a2.v_2?,
        unfocusedScale: Float,
        focusedScale: Float,
        unfocusedAlpha: Float,
        enabled: Boolean,
        shape: o0_2?,
        borderPulseMillis: Int,
        shadowColor: Long,
        focusedBorderWidth: Float,
        borderColor: Long,
        colors: f1.n_2?,
        contentPadding: z0_2?,
        onFocusChanged: kp.k_2?,
        content: q1.b_2?,
        composer: i1.r_2,
        changed: Int,
        defaults: Int,
    ) {
        // Parameters are copied into vars so the default branch below can overwrite them, and the
        // final scopeUpdate call receives the overwritten values.
        var modifier = modifier
        var selected = selected
        var interactionSource = interactionSource
        var unfocusedScale = unfocusedScale
        var focusedScale = focusedScale
        var unfocusedAlpha = unfocusedAlpha
        var enabled = enabled
        var shape = shape
        var borderPulseMillis = borderPulseMillis
        var shadowColor = shadowColor
        var focusedBorderWidth = focusedBorderWidth
        var borderColor = borderColor
        var contentPadding = contentPadding
        var onFocusChanged = onFocusChanged

        composer.d0(1783989862)
        // defaults bit 1 chooses the default modifier, so dirty gets 0x6 without calling
        // composer.f. Example: defaults = 3 sets both 0x6 and 0x30 (bit 2 is selected) and skips
        // both f and g.
        val defaultModifier = defaults and 1
        var dirty = if (defaultModifier != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        val defaultSelected = defaults and 2
        if (defaultSelected != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(selected)) 32 else 16)
        }
        // onClick has no defaults bit; its 0x180 field is filled from h only when the caller left
        // that field zero.
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 256 else 128)
        }
        // dirty1 and dirty2 OR fixed masks into dirty and into the colors bit from f; colors has
        // no defaults bit and is never reassigned.
        val dirty1 = (if ((0x6000000 and changed) == 0) 0x2db6c00 or dirty else 0xdb6c00 or dirty) or 0x30000000
        val dirty2 = (if (composer.f(colors)) 2048 else 1024) or 0x1b21b2

        if (composer.S(dirty1 and 1, (0x12492493 and dirty1) != 306783378 || (0x92493 and dirty2) != 599186)) {
            composer.X()
            val empty = i1.m_2.a
            // When bit 1 of changed is set and B() returns false, V is called and every parameter
            // keeps the caller's value; otherwise the values below are applied.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.V()
            } else {
                // Only modifier and selected consult the defaults bits. The assignments from
                // interactionSource down to focusedScale run every time this branch runs, so
                // unfocusedScale is 0.94 and borderPulseMillis is 1500 whatever was passed.
                if (defaultModifier != 0) {
                    modifier = v1.m_2.f
                }
                if (defaultSelected != 0) {
                    selected = false
                }
                var source = composer.P()
                if (source === empty) {
                    source = a2.v_2()
                    composer.m0(source)
                }
                interactionSource = source as a2.v_2
                // shape and shadowColor are read through composer.j from k3_2.a and f1.x_2.a; a
                // value of another type throws ClassCastException.
                shape = (composer.j(k3_2.a) as j3_2).c
                shadowColor = (composer.j(f1.x_2.a) as f1.w_2).a
                focusedBorderWidth = 3f
                borderColor = c2.u_2.f
                contentPadding = f1.o_2.a
                var focusCallback = composer.P()
                // Like the interaction source, the focus callback is created only when P() yields
                // the sentinel; otherwise whatever P() returned is cast and used.
                if (focusCallback === empty) {
                    focusCallback = f3.y_2(21)
                    composer.m0(focusCallback)
                }
                onFocusChanged = focusCallback as kp.k_2
                unfocusedScale = 0.94f
                unfocusedAlpha = 1.0f
                enabled = true
                borderPulseMillis = 1500
                focusedScale = 1.0f
            }
            // dirty3 clears the 0x0e000000 bits and dirty4 the 0xe00e bits before both feed the
            // flag arithmetic for ia.z_2.B and x2.d.
            val dirty3 = dirty1 and 0x0e000000.inv()
            val dirty4 = dirty2 and 0xe00e.inv()
            composer.q()

            var focusedValue = composer.P()
            if (focusedValue === empty) {
                focusedValue = i1.b_2.x(false)
                composer.m0(focusedValue)
            }
            // focused is the only state that switches the visuals below and starts false. Every
            // read casts focused.value to Boolean, so any other stored type throws
            // ClassCastException.
            val focused = focusedValue as a1<Any?>
            // Targets: scale is focusedScale or unfocusedScale (1.0 or 0.94 after the default
            // branch), alpha is 1.0 or unfocusedAlpha, and glow is 1 or 0. Each target goes
            // through y.e_2.b and is read back as a Number.
            val scale = y.e_2.b(if (focused.value as Boolean) focusedScale else unfocusedScale, null, "", composer, 3072, 22)
            val alpha = y.e_2.b(if (focused.value as Boolean) 1.0f else unfocusedAlpha, null, "", composer, 3072, 22)
            val glow = y.e_2.b(if (!(focused.value as Boolean)) 0.0f else 1.0f, null, "", composer, 3072, 22)
            val shifted = dirty3 shr 6
            val style = ia.z_2.B(selected, interactionSource, composer, ((dirty3 shr 3) and 0xe) or (shifted and 0x70), 0)
            // Border alpha pulses between 0.1 and 1 while focused
            val borderPulse = y.d_2.f(
                y.d_2.n("", composer, 0),
                0.1f,
                1.0f,
                y.d_2.m(y.d_2.q(borderPulseMillis, 0, null, 6), q0_2.Reverse, 0L, 4),
                "",
                composer,
                29112,
                0
            )
            val scaleValue = (scale.value as Number).toFloat()
            // The same scaleValue fills both float arguments of d2_2.s, and the alpha value is
            // then applied to that result through q1_2.e.
            val scaled = q1_2.e(d2_2.s(modifier, scaleValue, scaleValue), (alpha.value as Number).toFloat())
            // Focused, the elevation is (glow + 0.5) * 8: glow 0 gives 4 and glow 1 gives 12.
            // Unfocused, it is 0 whatever glow is.
            val elevation = if (focused.value as Boolean) ((glow.value as Number).toFloat() + 0.5f) * 8.0f else 0f
            var outlineColor = c2.u_2.k
            // ur.b_2.r always receives c2.u_2.k here. The pulsed colour is assigned only later, so
            // only the border built for x2.d sees it.
            val styled = ia.z_2.e(ur.b_2.r(scaled, elevation, shape, shadowColor, outlineColor, 4), style.value as ke.u_2)
            var focusHandler = composer.P()
            if (focusHandler === empty) {
                // focusHandler captures focused and the onFocusChanged of the pass that created
                // it. Later onFocusChanged values do not replace it, because it is rebuilt only
                // when P() yields the sentinel.
                focusHandler = ag.d_2(focused, onFocusChanged, 6)
                composer.m0(focusHandler)
            }
            val focusable = androidx.compose.ui.focus.a_2.c(styled, focusHandler as kp.k_2)
            // Unfocused, the border width is 0. Focused, it is focusedBorderWidth (3 after the
            // default branch), and its colour is borderColor combined by c2.u_2.b with the current
            // borderPulse.z value.
            val borderWidth = if (focused.value as Boolean) focusedBorderWidth else 0f
            if (focused.value as Boolean) {
                outlineColor = c2.u_2.b((borderPulse.z.value as Number).toFloat(), borderColor)
            }
            x2.d(
                onClick,
                focusable,
                enabled,
                shape,
                colors,
                null,
                android.support.v4.media.session.b_2.a(borderWidth, outlineColor),
                contentPadding,
                content,
                composer,
                (shifted and 0xe) or ((dirty3 shr 15) and 0x380) or (0xe000 and (dirty4 shl 3)) or 0x30000000,
                288
            )
        } else {
            composer.V()
        }
        val scopeUpdate = composer.t()
        if (scopeUpdate != null) {
            // The stored object receives the values left after the default branch, together with
            // the original changed and defaults.
            scopeUpdate.d = xd.q_2(
                modifier, selected, onClick, interactionSource, unfocusedScale, focusedScale, unfocusedAlpha,
                enabled, shape, borderPulseMillis, shadowColor, focusedBorderWidth, borderColor, colors,
                contentPadding, onFocusChanged, content, changed, defaults
            )
        }
    }

    /**
     * Starts an effect that ao.a_2 builds from the scroll value, a stored scope, the controller,
     * the current LocalView and a state collected from scrollValue.m, then forwards every argument
     * to v9.j_2.a.
     */
    @JvmStatic
    fun BindControllerView(
        controller: zd.g_2,
        modifier: v1.p_2?,
        style: v9.z_2,
        dimension: Float,
        isContinuous: Boolean,
        onPressStateChange: kp.a_2?,
        onPressProgressChange: kp.k_2?,
        progressip: kp.o_2?,
        composer: i1.r_2,
        changed: Int,
        defaults: Int,
    ) {
        var modifier = modifier
        var isContinuous = isContinuous
        var onPressStateChange = onPressStateChange
        var progressip = progressip

        composer.d0(-1231009955)
        // Defaults bits are 2 for modifier, 0x10 for isContinuous, 0x20 for onPressStateChange and
        // 0x80 for progressip; controller, style, dimension and onPressProgressChange have none.
        // Example: defaults = 0x12 sets 0x30 and 0x6000 in dirty without calling f or g.
        var dirty = (if (composer.h(controller)) 4 else 2) or changed
        val defaultModifier = defaults and 2
        if (defaultModifier != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        dirty = dirty or (if (composer.f(style)) 256 else 128) or (if (composer.c(dimension)) 2048 else 1024)
        val defaultContinuous = defaults and 0x10
        if (defaultContinuous != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.g(isContinuous)) 16384 else 8192)
        }
        val defaultPressState = defaults and 0x20
        dirty = if (defaultPressState != 0) {
            dirty or 0x30000
        } else {
            // onPressStateChange is checked with h even when changed already carries its bits,
            // unlike isContinuous and progressip.
            dirty or (if (composer.h(onPressStateChange)) 131072 else 65536)
        }
        val defaultProgress = defaults and 0x80
        if (defaultProgress != 0) {
            dirty = dirty or 0xc00000
        } else if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.h(progressip)) 8388608 else 4194304)
        }

        if (composer.S(dirty and 1, (dirty and 0x492493) != 4793490)) {
            // Defaults are applied on every pass into this branch, with no B() check as in
            // animatedClickable: isContinuous becomes true, and each callback becomes null when
            // its bit is set.
            if (defaultModifier != 0) {
                modifier = v1.m_2.f
            }
            if (defaultContinuous != 0) {
                isContinuous = true
            }
            if (defaultPressState != 0) {
                onPressStateChange = null
            }
            if (defaultProgress != 0) {
                progressip = null
            }
            val view = composer.j(LocalView) as View
            var scopeValue = composer.P()
            val empty = i1.m_2.a
            if (scopeValue === empty) {
                scopeValue = i1.b_2.o(composer)
                composer.m0(scopeValue)
            }
            val scope = scopeValue as fs.a0_2
            val scrollValue = v0.e_2.t(composer).b
            // collectedState comes from i1.b_2.n on scrollValue.m and joins the rebuild test below
            // through f.
            val collectedState = i1.b_2.n(scrollValue.m, composer)
            // The controller counts as changed when its dirty field equals 4, or when bit 8 is set
            // and h(controller) returns true; either case rebuilds the effect.
            val controllerBits = dirty and 0xe
            val invalid = composer.h(scrollValue) or
                (controllerBits == 4 || ((dirty and 0x8) != 0 && composer.h(controller))) or
                composer.h(view) or
                composer.h(scope) or
                composer.f(collectedState)
            var effect = composer.P()
            if (invalid || effect === empty) {
                effect = ao.a_2(scrollValue, scope, controller, view, collectedState, 13)
                composer.m0(effect)
            }
            i1.b_2.e(e0_2.a, effect as kp.k_2, composer)
            // onPressProgressChange reaches v9.j_2.a exactly as passed. The flags keep each
            // parameter's dirty field in place and add 8 and 0x180000.
            v9.j_2.a(
                controller,
                modifier,
                style,
                dimension,
                isContinuous,
                onPressStateChange,
                onPressProgressChange,
                progressip,
                composer,
                8 or controllerBits or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                    (0xe000 and dirty) or (0x70000 and dirty) or 0x180000 or (0x1c00000 and dirty),
                0
            )
        } else {
            composer.V()
        }
        val scopeUpdate = composer.t()
        if (scopeUpdate != null) {
            // As in animatedClickable, the stored object receives the substituted values together
            // with the original changed and defaults.
            scopeUpdate.d = zd.b_2(
                controller, modifier, style, dimension, isContinuous, onPressStateChange,
                onPressProgressChange, progressip, changed, defaults, 1
            )
        }
    }

    @JvmStatic
    fun createSelectionRange(from: c4_2, range: z0.g_2): z0.t_2 {
        val value = from.k()
        val data = from.M as androidx.datastore.preferences.protobuf.k_2
        // forward is true only when from.k() equals CROSSED; COLLAPSED and NOT_CROSSED both give
        // false. Both anchors below use this one flag.
        val forward = value == z0.h_2.CROSSED

        val selectionStart = createAnchor(data, forward, true, range)
        val selectionEnd = createAnchor(data, forward, false, range)

        return z0.t_2(selectionStart, selectionEnd, forward)
    }

    @JvmStatic
    fun containsOffset(nodeCoordinates: y1.e_2, offset: Long): Boolean {
        // Returns false unless both W flags are true; only then is offset tested against the box
        // at node.I(0L), with nodeCoordinates.Z as its size.
        if (!nodeCoordinates.f.W) {
            return false
        } else {
            val node = u2.f_2.y(nodeCoordinates).n0.d as u2.u_2
            if (!node.x0.W) {
                return false
            } else {
                // topLeft and offset each pack two Float bit patterns, x in the high 32 bits and y
                // in the low 32; size packs two Ints the same way.
                val topLeft = node.I(0L)
                val left = Float.fromBits((topLeft shr 32).toInt())
                val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
                val size = nodeCoordinates.Z
                val bottom = (size and 0xffffffffL).toInt() + top
                val pointX = Float.fromBits((offset shr 32).toInt())
                // Both edges are inclusive: with left = 10 and width 100, pointX values of 10 and
                // 110 pass and 110.5 fails. y is read only after x passes.
                if (left <= pointX && pointX <= (size shr 32).toInt() + left) {
                    val pointY = Float.fromBits((offset and 0xffffffffL).toInt())
                    if (top <= pointY && pointY <= bottom) {
                        return true
                    }
                }
                return false
            }
        }
    }

    @JvmStatic
    fun updateSelectionHandle(
        layout: c4_2,
        info: androidx.datastore.preferences.protobuf.k_2,
        handle: z0.s_2,
    ): z0.s_2 {
        val endOffset = info.c
        val startOffset = info.b
        val isStartHandle = layout.i
        // charOffset is info.b when layout.i marks a start handle and info.c otherwise;
        // offsetSelectionAnchor takes the opposite end.
        val charOffset = if (isStartHandle) startOffset else endOffset
        val documentSelection = info.e as j0_2
        val hen = info.d

        val adjustment = l.NONE

        val specificSelectableAnchor = k_2.j(adjustment, z0.v_2(info, charOffset))
        val offsetSelectionAnchor = if (isStartHandle) endOffset else startOffset
        val currentSelectionAreaAnchor = k_2.j(
            adjustment,
            z0.w_2(info, charOffset, offsetSelectionAnchor, layout, specificSelectableAnchor)
        )

        // A handle whose c is anything other than 1L always gets currentSelectionAreaAnchor.
        if (1L != handle.c) {
            return currentSelectionAreaAnchor.value as z0.s_2
        }

        // When hen equals charOffset the passed handle is returned unchanged, so charOffset
        // differs from hen in every test below.
        if (charOffset == hen) {
            return handle
        }

        val localHen = documentSelection.b.d(hen)

        // When the int from specificSelectableAnchor differs from documentSelection.b.d(hen), the
        // area anchor wins.
        if ((specificSelectableAnchor.value as Number).toInt() != localHen) {
            return currentSelectionAreaAnchor.value as z0.s_2
        }

        val anchorOffset = handle.b
        val wordBoundary = documentSelection.i(anchorOffset)
        // Example: start 5 and end 2 give CROSSED; start equal to end gives COLLAPSED, which
        // behaves like NOT_CROSSED in the xor below.
        val crossedStatus = if (startOffset < endOffset) {
            z0.h_2.NOT_CROSSED
        } else if (startOffset > endOffset) {
            z0.h_2.CROSSED
        } else {
            z0.h_2.COLLAPSED
        }

        // Passes when hen is -1 or charOffset lies beyond hen in the handle's direction. A
        // NOT_CROSSED start handle needs charOffset < hen and a NOT_CROSSED end handle needs
        // charOffset > hen; CROSSED flips both.
        if (hen == -1 ||
            charOffset != hen &&
            (if ((crossedStatus == z0.h_2.CROSSED) xor isStartHandle) charOffset < hen else charOffset > hen)
        ) {
            // The handle's b is compared with both 32-bit halves of wordBoundary from
            // documentSelection.i. Matching neither returns info.a(charOffset); matching either
            // returns the area anchor.
            if (anchorOffset != (wordBoundary shr 32).toInt() &&
                anchorOffset != (wordBoundary and 0xffffffffL).toInt()
            ) {
                return info.a(charOffset)
            }
            return currentSelectionAreaAnchor.value as z0.s_2
        }
        // Every remaining case maps charOffset through info.a.
        return info.a(charOffset)
    }

    @JvmStatic
    fun createAnchor(
        info: androidx.datastore.preferences.protobuf.k_2,
        crossed: Boolean,
        isStartHandle: Boolean,
        adjustment: z0.g_2,
    ): z0.s_2 {
        val range = adjustment.a(info, if (isStartHandle) info.b else info.c)
        // crossed xor isStartHandle picks the high half of range, otherwise the low half. With
        // crossed false, a start handle takes range shr 32 and an end handle the low 32 bits;
        // crossed true swaps them.
        val offset = if (crossed xor isStartHandle) {
            range shr 32
        } else {
            0xffffffffL and range
        }
        return info.a(offset.toInt())
    }

    @JvmStatic
    fun remapSelection(
        selection: z0.s_2,
        mapping: androidx.datastore.preferences.protobuf.k_2,
        oldLen: Int,
    ): z0.s_2 {
        // Only selection.c survives; the other two fields become (mapping.e as j0_2).a(oldLen) and
        // oldLen itself.
        val direction = (mapping.e as j0_2).a(oldLen)
        return z0.s_2(direction, oldLen, selection.c)
    }

    /**
     * Combines the given nodes from last to first and normalizes the result.
     */
    @JvmStatic
    fun normalizeTree(tree: List<*>): ws.p_2 {
        val m = vo.v_2.f

        var n = ws.p_2(m, m)

        if (!tree.isEmpty()) {
            // listIterator(tree.size) starts past the end, so previous() yields the last element
            // first; each element must be a ws.p_2 or the cast throws. An empty list sends p_2(m,
            // m) straight to normalizeNode.
            val iterator = tree.listIterator(tree.size)
            while (iterator.hasPrevious()) {
                n = combineTrees(iterator.previous() as ws.p_2, n)
            }
        }

        return normalizeNode(n, m)
    }

    @JvmStatic
    fun combineTrees(tree: ws.p_2, acc: ws.p_2): ws.p_2 {
        val composables = tree.a
        val children = tree.b

        // Leaves (empty b) join their own a with acc.a through f0 and take acc.b as children.
        // Inner nodes keep their a and recurse with the same acc into every child, so acc reaches
        // every leaf at any depth.
        if (children.isEmpty()) {
            return ws.p_2(vo.o_2.f0(composables, acc.a), acc.b)
        }

        return ws.p_2(
            composables,
            children.map {
                combineTrees(it as ws.p_2, acc)
            },
        )
    }

    @JvmStatic
    fun normalizeNode(n: ws.p_2, tree: List<*>): ws.p_2 {
        val buffer = ArrayList<Any?>()
        val layers = vo.o_2.x0(tree)
        var layerChildren: MutableList<Any?>? = null
        val composables = n.a

        // One pass over n.a: consecutive h_2 items merge their a lists into layerChildren, and v_2
        // items go to layers, not buffer. Any other item first flushes the pending run into buffer
        // as one h_2. Example: [h(a), h(b), X, h(c)] gives buffer [h(a+b), X] and leaves c
        // pending.
        for (composable in composables) {
            when (composable) {
                is ws.h_2 -> if (layerChildren != null) {
                    layerChildren.addAll(composable.a)
                } else {
                    layerChildren = vo.o_2.x0(composable.a)
                }

                is ws.v_2 -> layers.add(composable)

                else -> {
                    if (layerChildren != null) {
                        buffer.add(ws.h_2(layerChildren))
                        layerChildren = null
                    }
                    buffer.add(composable)
                }
            }
        }

        val modifier = n.b
        val collected = ArrayList<Any?>()
        var composedList: List<Any?> = collected

        for (child in modifier) {
            // Each child is normalized with layers, which now include this level's v_2 items, so
            // those items are passed further down. A child with an empty a contributes its own b
            // when that is not empty.
            val composable = normalizeNode(child as ws.p_2, layers)
            val children: Collection<*> = if (composable.a.isEmpty()) {
                composable.b.takeUnless { it.isEmpty() } ?: d2_2.m(composable)
            } else {
                d2_2.m(composable)
            }
            vo.t_2.z(collected, children)
        }

        // With nothing collected, composedList becomes d2_2.m of a node built from layers and
        // vo.v_2.f.
        if (collected.isEmpty()) {
            composedList = d2_2.m(ws.p_2(layers, vo.v_2.f))
        }

        // With no pending h_2 run, buffer and composedList are returned as they are.
        val pendingChildren = layerChildren ?: return ws.p_2(buffer, composedList)

        if (composedList.isNotEmpty()) {
            // Merge the pending children into each child's leading group
            if (composedList.any { vo.o_2.R((it as ws.p_2).a) is ws.h_2 }) {
                val merged = composedList.map {
                    val node = it as ws.p_2
                    val first = vo.o_2.R(node.a)

                    when (first) {
                        is ws.h_2 -> ws.p_2(
                            vo.o_2.f0(
                                d2_2.m(ws.h_2(vo.o_2.f0(pendingChildren, first.a))),
                                vo.o_2.L(1, node.a),
                            ),
                            node.b,
                        )

                        // When R gives null, the child's a becomes a single h_2 holding only the
                        // pending items.
                        null -> ws.p_2(
                            d2_2.m(ws.h_2(pendingChildren)),
                            node.b,
                        )

                        else -> ws.p_2(
                            vo.o_2.f0(
                                d2_2.m(ws.h_2(pendingChildren)),
                                node.a,
                            ),
                            node.b,
                        )
                    }
                }

                return ws.p_2(buffer, merged)
            }
        }

        buffer.add(ws.h_2(pendingChildren))

        return ws.p_2(buffer, composedList)
    }

    @JvmStatic
    fun executeRequest(request: w3.j_2): w3.l {
        val command = w3.i_2()
        command.c = w3.n_2()
        val call = w3.l(command)
        // command.b is set to call before request.e runs, so code reached from request.e can get
        // at call through command.
        command.b = call

        // command.a starts as the request's class and is replaced only by a non-null value from
        // request.e.
        command.a = request::class.java

        try {
            val tag = request.e(command)
            if (tag != null) {
                command.a = tag
            }
        } catch (error: Exception) {
            call.i.n(error)
        }
        return call
    }

    @JvmStatic
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun Throwable.addSuppressedCompat(exception: Throwable) {
        // Skipping this === exception matters because Throwable.addSuppressed throws
        // IllegalArgumentException for self-suppression.
        if (this !== exception) {
            val apiLevel = dp.a_2.a
            // A null apiLevel is treated like a newer platform; addSuppressed exists on Android
            // from API 19.
            if (apiLevel == null || apiLevel >= 19) {
                (this as java.lang.Throwable).addSuppressed(exception)
                return
            }
            // Older platforms: fall back to the reflected method, if any
            val addSuppressedMethod = cp.a_2.a
            // If cp.a_2.a is null, the exception is not recorded and nothing is thrown.
            addSuppressedMethod?.invoke(this, exception)
        }
    }

    @JvmStatic
    fun Throwable.stackTraceToString(): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)

        printStackTrace(pw)
        // Flushing before toString makes sure everything printStackTrace wrote through pw has
        // reached sw.
        pw.flush()

        return sw.toString()
    }

    @JvmStatic
    fun checkNotNullElements(size: Int, elements: Array<Any?>) {
        // Only the first size entries are checked: size <= 0 checks nothing, and a size beyond
        // elements.size throws ArrayIndexOutOfBoundsException once the earlier entries pass. The
        // message names the first null, e.g. "at index 2".
        for (i in 0 until size) {
            elements[i] ?: throw NullPointerException("at index $i")
        }
    }
}
