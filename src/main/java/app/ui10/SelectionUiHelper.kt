/*
 * Supplies composable helpers for text selection handles and an animated selectable panel, plus
 * plain helpers for constraint sizes, scale ratios and edge-effect pulls. The composable functions
 * share one flow. Each starts with a keyed composer.d0 call and folds per-argument change flags
 * into dirty bits. It then either does its work or calls composer.V. Finally it hands composer.t()
 * a lambda that captures the arguments for a later rerun. Derived objects are read with composer.P
 * and rebuilt through composer.m0 only when an input changed or the slot still holds the i1.m_2.a
 * sentinel. coerceConstraintRange relies on resolveConstraintBound, and both take the same
 * two-valued mb.g_2 mode.
 */
package app.ui10

import android.os.Build
import android.view.View
import android.widget.EdgeEffect
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.widgets.*

abstract class SelectionUiHelper {

    abstract fun getLabel(): String

    abstract fun update(target: zj.t_2, x: Float, y: Float)

    companion object {
        // Reads the View from the AndroidCompositionLocals_androidKt.f local and passes a handler
        // built from it, hf.g_2(view, 2), to i1.b_2.e together with uo.e0_2.a.
        @JvmStatic
        fun bindViewPointerHandler(changed: Int, composer: i1.r_2) {
            composer.d0(-909918456)
            if (composer.S(changed and 1, changed != 0)) {
                val view = composer.j(AndroidCompositionLocals_androidKt.f) as View
                val viewChanged = composer.h(view)
                var forwarder = composer.P()
                // The handler is rebuilt when the View instance differs from the last run or
                // nothing has been stored yet, so a new host View never keeps a handler bound to
                // the old one.
                if (viewChanged || forwarder === i1.m_2.a) {
                    forwarder = hf.g_2(view, 2)
                    composer.m0(forwarder)
                }
                i1.b_2.e(uo.e0_2.a, forwarder as kp.k_2, composer)
            } else {
                composer.V()
            }
            // The rerun lambda receives the caller's original changed flags, not the locally
            // computed ones.
            composer.t()?.d = sf.g_2(changed, 11)
        }

        // Draws one selection handle, start or end, for the given manager. It builds a drag
        // observer and a position provider from the manager and measures the height of the line
        // that holds the handle's offset. It then passes these and a pointer-input element to
        // uj.a_2.d.
        @JvmStatic
        fun drawSelectionHandle(
            isStart: Boolean,
            direction: q3.j_2,
            manager: z0.q0_2,
            composer: i1.r_2,
            changed: Int,
        ) {
            composer.d0(-1344558920)
            // Bit flags record which arguments changed since the last composition.
            var dirty = if (changed and 6 == 0) {
                (if (composer.g(isStart)) 4 else 2) or changed
            } else {
                changed
            }
            // Each argument owns a bit slot: isStart uses 0x6, direction 0x30 and manager 0x180.
            // Within a slot the higher bit (4, 32, 256) marks a change and the lower bit (2, 16,
            // 128) marks no change.
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.d(direction.ordinal)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.h(manager)) 256 else 128)
            }
            // The body is skipped only when every slot carries its no-change bit and bit 0 is
            // clear. For example, 2|16|128 = 146 equals dirty and 0x93, so the second argument is
            // false.
            if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                val isStartDirty = dirty and 0xe
                // The observer is rebuilt when isStart changed (slot value 4) or composer.f flags
                // the manager. The position provider below uses composer.h instead of composer.f
                // for the manager.
                val observerInvalid = (isStartDirty == 4) or composer.f(manager)
                var observerValue = composer.P()
                val empty = i1.m_2.a
                if (observerInvalid || observerValue === empty) {
                    observerValue = z0.n0_2(manager, isStart)
                    composer.m0(observerValue)
                }
                val dragObserver = observerValue as o0.x0_2
                val positionInvalid = (isStartDirty == 4) or composer.h(manager)
                var providerValue = composer.P()
                if (positionInvalid || providerValue === empty) {
                    providerValue = z0.r0_2(manager, isStart)
                    composer.m0(providerValue)
                }
                val positionProvider = providerValue as z0.j_2
                val collapsed = f3.l0_2.g(manager.m().b)
                val value = manager.m()
                // value.b packs two Ints: the start handle reads the high 32 bits and the end
                // handle the low 32 bits. For example, b = (3L shl 32) or 7 gives offset 3 for the
                // start and 7 for the end.
                val offset = (if (isStart) value.b shr 32 else value.b and 0xffffffffL).toInt()

                val state = manager.d
                // lineHeight stays 0 when the manager has no state or layout result, the offset is
                // negative, the text is empty or the offset lies past the end of its line.
                var lineHeight = 0f
                if (state != null) {
                    val layoutResult = state.d()
                    if (layoutResult != null) {
                        val textLayout = layoutResult.a
                        if (offset >= 0) {
                            val input = textLayout.a
                            val paragraph = textLayout.b
                            if (input.a.i.length != 0) {
                                // Clamps the line index to the last valid index of both
                                // paragraph.b and paragraph.f. For example, a line of 5 with
                                // paragraph.b = 3 becomes 2.
                                val line = Math.min(paragraph.d(offset), Math.min(paragraph.b - 1, paragraph.f - 1))
                                if (offset <= paragraph.c(line, false)) {
                                    paragraph.m(line)
                                    val paragraphInfos = paragraph.h
                                    // Finds the paragraph entry that holds the global line via
                                    // f3.d0.f, then turns the line into an index local to that
                                    // entry by subtracting info.d.
                                    val info = paragraphInfos[f3.d0.f(line, paragraphInfos)] as f3.q_2
                                    val localLine = line - info.d
                                    val layout = info.a.d
                                    // The height is layout.e minus layout.g at the local line.
                                    lineHeight = layout.e(localLine) - layout.g(localLine)
                                }
                            }
                        }
                    }
                }

                val observerChanged = composer.h(dragObserver)
                var handlerValue = composer.P()
                // The pointer handler depends only on the drag observer, so it is rebuilt only
                // when a new observer instance was made above.
                if (observerChanged || handlerValue === empty) {
                    handlerValue = a0.n_2(10, dragObserver)
                    composer.m0(handlerValue)
                }
                val handler = handlerValue as PointerInputEventHandler
                // Shifting dirty left by 3 moves isStart's flags from 0x6 to 0x30 and direction's
                // from 0x30 to 0x180. Masking with 0x3f0 keeps just those two slots for the
                // callee.
                uj.a_2.d(
                    positionProvider,
                    isStart,
                    direction,
                    collapsed,
                    0L,
                    lineHeight,
                    SuspendPointerInputElement(dragObserver, null, null, handler),
                    composer,
                    dirty shl 3 and 0x3f0,
                )
            } else {
                composer.V()
            }
            // The rerun lambda captures the original isStart, direction, manager and changed
            // values.
            composer.t()?.d = bf.j_2(isStart, direction, manager, changed)
        }

        // Draws a panel that shrinks slightly while pressed. It fills defaulted arguments from
        // composition locals and constants, and keeps a pressed flag that starts false. It
        // animates between scale and pressedScale, and passes a content color to a content lambda
        // built by xd.z_2 from all resolved values. Bits of defaults mark defaulted arguments: 1
        // modifier, 2 onClick, 4 selected, 0x20 leading, 0x40 trailing, 0x100 containerColor,
        // 0x1000 borderColor, 0x2000 contentColor, 0x8000 action, 0x10000 scale, 0x20000
        // pressedScale and 0x40000 enabled.
        @JvmStatic
        fun showAnimatedPanel(
            modifier: v1.p_2?,
            onClick: kp.a_2?,
            selected: Boolean,
            content: q1.b_2?,
            leading: kp.n_2?,
            trailing: kp.n_2?,
            title: kp.n_2?,
            containerColor: Long,
            shape: c2.o0_2?,
            primaryColor: Long,
            secondaryColor: Long,
            borderColor: Long,
            contentColor: Long,
            pressedContentColor: Long,
            action: kp.k_2?,
            scale: Float,
            pressedScale: Float,
            enabled: Boolean,
            composer: i1.r_2,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            composer.d0(1423895745)
            var modifierValue = modifier
            var onClickValue = onClick
            var selectedValue = selected
            var leadingValue = leading
            var trailingValue = trailing
            var containerColorValue = containerColor
            var primaryColorValue = primaryColor
            var secondaryColorValue = secondaryColor
            var borderColorValue = borderColor
            var contentColorValue = contentColor
            var pressedContentColorValue = pressedContentColor
            var scaleValue = scale
            var pressedScaleValue = pressedScale
            var enabledValue = enabled

            // Bit flags record which arguments changed or were left at their defaults.
            val modifierDefault = defaults and 1
            var dirtyBase: Int
            // A defaulted argument gets both bits of its slot without consulting the composer.
            // Otherwise the composer is asked only when the caller's changed flags leave that slot
            // empty.
            if (modifierDefault != 0) {
                dirtyBase = changed or 6
            } else if (changed and 6 == 0) {
                dirtyBase = (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                dirtyBase = changed
            }
            val onClickDefault = defaults and 2
            if (onClickDefault != 0) {
                dirtyBase = dirtyBase or 0x30
            } else if (changed and 0x30 == 0) {
                dirtyBase = dirtyBase or (if (composer.h(onClick)) 32 else 16)
            }
            val selectedDefault = defaults and 4
            if (selectedDefault != 0) {
                dirtyBase = dirtyBase or 0x180
            } else if (changed and 0x180 == 0) {
                dirtyBase = dirtyBase or (if (composer.g(selected)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirtyBase = dirtyBase or (if (composer.h(content)) 2048 else 1024)
            }
            // Slot 0x6000 is set unconditionally, so whatever argument owns it is never compared.
            // The same holds for 0x10000000 below and for 0x6000 in dirty1.
            var dirty = dirtyBase or 0x6000
            val leadingDefault = defaults and 0x20
            if (leadingDefault != 0) {
                dirty = dirtyBase or 0x36000
            } else if (changed and 0x30000 == 0) {
                dirty = dirty or (if (composer.h(leading)) 131072 else 65536)
            }
            val trailingDefault = defaults and 0x40
            if (trailingDefault != 0) {
                dirty = dirty or 0x180000
            } else if (changed and 0x180000 == 0) {
                dirty = dirty or (if (composer.h(trailing)) 1048576 else 524288)
            }
            if (changed and 0xc00000 == 0) {
                dirty = dirty or (if (composer.h(title)) 8388608 else 4194304)
            }
            if (changed and 0x6000000 == 0) {
                // A defaulted containerColor always records the no-change bit 0x2000000, because
                // it is compared only when bit 0x100 of defaults is clear.
                dirty = dirty or (if (defaults and 0x100 == 0 && composer.e(containerColor)) 67108864 else 33554432)
            }
            if (changed and 0x30000000 == 0) {
                dirty = dirty or 0x10000000
            }
            val borderDefault = defaults and 0x1000
            var dirtyBase1: Int
            if (borderDefault != 0) {
                dirtyBase1 = changed1 or 0x180
            } else {
                dirtyBase1 = if (changed1 and 0x180 == 0) {
                    changed1 or (if (composer.e(borderColor)) 256 else 128)
                } else {
                    changed1
                }
            }
            if (changed1 and 0xc00 == 0) {
                dirtyBase1 = dirtyBase1 or (if (defaults and 0x2000 == 0 && composer.e(contentColor)) 2048 else 1024)
            }
            var dirty1 = dirtyBase1 or 0x6000
            val actionDefault = defaults and 0x8000
            if (actionDefault != 0) {
                dirty1 = dirtyBase1 or 0x36000
            } else if (changed1 and 0x30000 == 0) {
                dirty1 = dirty1 or (if (composer.h(action)) 131072 else 65536)
            }
            val scaleDefault = defaults and 0x10000
            if (scaleDefault != 0) {
                dirty1 = dirty1 or 0x180000
            } else if (changed1 and 0x180000 == 0) {
                dirty1 = dirty1 or (if (composer.c(scale)) 1048576 else 524288)
            }
            val pressedScaleDefault = defaults and 0x20000
            if (pressedScaleDefault != 0) {
                dirty1 = dirty1 or 0xc00000
            } else if (changed1 and 0xc00000 == 0) {
                dirty1 = dirty1 or (if (composer.c(pressedScale)) 8388608 else 4194304)
            }
            val enabledDefault = defaults and 0x40000
            if (enabledDefault != 0) {
                dirty1 = dirty1 or 0x6000000
            } else if (changed1 and 0x6000000 == 0) {
                dirty1 = dirty1 or (if (composer.g(enabled)) 67108864 else 33554432)
            }

            val actionValue: kp.k_2?
            val shapeValue: c2.o0_2?
            if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2492481) != 38347904)) {
                composer.X()
                val empty = i1.m_2.a
                val dirtyValue: Int
                // When bit 0 of changed is set and composer.B() is false, nothing is recomputed.
                // The passed shape and action stay as they are, and dirtyValue drops the
                // 0x70000000 bits, plus the containerColor slot if it was defaulted.
                if (changed and 1 != 0 && !composer.B()) {
                    composer.V()
                    shapeValue = shape
                    actionValue = action
                    dirtyValue = (if (defaults and 0x100 != 0) dirty and 0xf1ffffff.toInt() else dirty) and
                        0x8fffffff.toInt()
                } else {
                    if (modifierDefault != 0) {
                        modifierValue = v1.m_2.f
                    }
                    if (onClickDefault != 0) {
                        // The default onClick, a0.h1_2(13), is stored once in its slot and reused
                        // on later runs.
                        var remembered = composer.P()
                        if (remembered === empty) {
                            remembered = a0.h1_2(13)
                            composer.m0(remembered)
                        }
                        onClickValue = remembered as kp.a_2
                    }
                    if (selectedDefault != 0) {
                        selectedValue = false
                    }
                    if (leadingDefault != 0) {
                        leadingValue = null
                    }
                    if (trailingDefault != 0) {
                        trailingValue = null
                    }
                    if (defaults and 0x100 != 0) {
                        containerColorValue = (composer.j(aa.e0_2.a) as aa.c0_2).k()
                        dirty = dirty and 0xf1ffffff.toInt()
                    }
                    // On this path shape comes from the aa.l1_2.a local. Primary and secondary
                    // colors come from the aa.e0_2.a local, and pressedContentColor is c2.u_2.b.
                    val defaultShape = (composer.j(aa.l1_2.a) as aa.k1_2).c
                    dirtyValue = dirty and 0x8fffffff.toInt()
                    val colorSchemeLocal = aa.e0_2.a
                    primaryColorValue = (composer.j(colorSchemeLocal) as aa.c0_2).m()
                    secondaryColorValue = (composer.j(colorSchemeLocal) as aa.c0_2).g()
                    borderColorValue = if (borderDefault != 0) c2.u_2.k else borderColorValue
                    contentColorValue = if (defaults and 0x2000 != 0) {
                        (composer.j(colorSchemeLocal) as aa.c0_2).k()
                    } else {
                        contentColorValue
                    }
                    pressedContentColorValue = c2.u_2.b
                    actionValue = if (actionDefault != 0) null else action
                    // Defaulted scales are 0.96 at rest and 0.98 while pressed. For example,
                    // defaults with bit 0x10000 set yields scaleValue 0.96.
                    scaleValue = if (scaleDefault != 0) 0.96f else scaleValue
                    pressedScaleValue = if (pressedScaleDefault != 0) 0.98f else pressedScaleValue
                    if (enabledDefault != 0) {
                        enabledValue = true
                    }
                    shapeValue = defaultShape
                }
                composer.q()
                var pressedValue = composer.P()
                // The pressed flag is created once as i1.b_2.x(false) and then kept, so it
                // survives reruns.
                if (pressedValue === empty) {
                    pressedValue = i1.b_2.x(false)
                    composer.m0(pressedValue)
                }
                val pressedState = pressedValue as i1.a1<Any?>
                // Shifting dirtyValue right by 6 moves selected's slot from 0x180 down to 0x6, and
                // masking with 0xe passes only that slot on.
                val selectedState = ia.z_2.B(selectedValue, null, composer, dirtyValue shr 6 and 0xe, 2)
                // The target switches to pressedScale while the pressed flag is true, and the
                // change is animated under the label "scale".
                val animatedScale = y.e_2.b(
                    if (pressedState.value as Boolean) pressedScaleValue else scaleValue,
                    null,
                    "scale",
                    composer,
                    3072,
                    22,
                )
                val contentColorLocal = aa.h0_2.a
                val providedColor: Long
                // The color handed on is pressedContentColorValue while pressed, otherwise the
                // aa.e0_2.a local's k() value. Each branch opens its own composer.b0 key.
                if (pressedState.value as Boolean) {
                    composer.b0(-1730712108)
                    composer.p(false)
                    providedColor = pressedContentColorValue
                } else {
                    composer.b0(-1730710486)
                    providedColor = (composer.j(aa.e0_2.a) as aa.c0_2).k()
                    composer.p(false)
                }
                // ef.c0_2.m pairs the chosen color with the aa.h0_2.a local. The content lambda
                // captures the resolved values, not the raw arguments.
                i1.b_2.a(
                    ef.c0_2.m(providedColor, contentColorLocal),
                    q1.c_2.e(
                        1749770241,
                        xd.z_2(
                            modifierValue, actionValue, onClickValue, animatedScale, pressedState,
                            containerColorValue, shapeValue, contentColorValue, borderColorValue, leadingValue,
                            trailingValue, title, enabledValue, pressedContentColorValue, selectedState, content,
                        ),
                        composer,
                    ),
                    composer,
                    56,
                )
            } else {
                composer.V()
                shapeValue = shape
                actionValue = action
            }
            // The rerun lambda captures the resolved values along with the original changed,
            // changed1 and defaults flags.
            composer.t()?.d = xd.a0_2(
                modifierValue, onClickValue, selectedValue, content, leadingValue, trailingValue, title,
                containerColorValue, shapeValue, primaryColorValue, secondaryColorValue, borderColorValue,
                contentColorValue, pressedContentColorValue, actionValue, scaleValue, pressedScaleValue,
                enabledValue, changed, changed1, defaults,
            )
        }

        // Returns a packed width and height. When size differs from mb.i_2.c, both come from
        // resolveConstraintBound; otherwise width and height are used unchanged. Each dimension is
        // then lowered to maxSize's fixed value, when that dimension is an mb.a_2. For example, a
        // resolved width of 500 with a fixed max of 300 becomes 300.
        @JvmStatic
        fun coerceConstraintRange(
            width: Int,
            height: Int,
            size: mb.i_2,
            scale: mb.g_2,
            maxSize: mb.i_2,
        ): Long {
            var resolvedWidth = width
            var resolvedHeight = height
            if (size != mb.i_2.c) {
                resolvedWidth = resolveConstraintBound(size.a, scale)
                resolvedHeight = resolveConstraintBound(size.b, scale)
            }

            val maxWidth = maxSize.a
            val maxHeight = maxSize.b
            // Int.MIN_VALUE and Int.MAX_VALUE are the two results resolveConstraintBound gives for
            // non-fixed dimensions, so they skip the clamp.
            if (
                maxWidth is mb.a_2 &&
                resolvedWidth != Int.MIN_VALUE &&
                resolvedWidth != Int.MAX_VALUE
            ) {
                val limit = maxWidth.a
                if (resolvedWidth > limit) {
                    resolvedWidth = limit
                }
            }

            if (
                maxHeight is mb.a_2 &&
                resolvedHeight != Int.MIN_VALUE &&
                resolvedHeight != Int.MAX_VALUE
            ) {
                val limit = maxHeight.a
                if (resolvedHeight > limit) {
                    resolvedHeight = limit
                }
            }

            // Width in the high 32 bits, height in the low 32 bits.
            return (resolvedHeight.toLong() and 0xffffffffL) or (resolvedWidth.toLong() shl 32)
        }

        // Computes the max-to-min ratio on each axis. Mode ordinal 0 returns the larger ratio and
        // ordinal 1 the smaller one; any other ordinal throws a3.e_2(0). For example, min 100x200
        // and max 300x300 give 3.0 and 1.5. A zero minimum yields Infinity, or NaN when the max is
        // also zero.
        @JvmStatic
        fun computeScaleFactor(
            minWidth: Int,
            minHeight: Int,
            maxWidth: Int,
            maxHeight: Int,
            mode: mb.g_2,
        ): Double {
            val widthScale = maxWidth.toDouble() / minWidth
            val heightScale = maxHeight.toDouble() / minHeight
            val ordinal = mode.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw a3.e_2(0)
                }
                return Math.min(widthScale, heightScale)
            }
            return Math.max(widthScale, heightScale)
        }

        // On API 31 and above this delegates to x4.b_2.b; on older versions it always returns 0.
        @JvmStatic
        fun getEdgeDistance(
            edgeEffect: EdgeEffect,
        ): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                x4.b_2.b(edgeEffect)
            } else {
                0f
            }
        }

        // Returns true only when the manager has state and coordinates, and the position from
        // manager.k(isStart) lies inside the rectangle from uo.g0_2.l. Both bounds are inclusive
        // on each axis.
        @JvmStatic
        fun isPointerInSelectableArea(manager: z0.q0_2, isStart: Boolean): Boolean {
            val state = manager.d
            if (state != null) {
                val coordinates = state.c()
                if (coordinates != null) {
                    val selectableRect = uo.g0_2.l(coordinates)
                    val pointerPosition = manager.k(isStart)
                    val left = selectableRect.a
                    val right = selectableRect.c
                    // The position packs two Float bit patterns: x in the high 32 bits and y in
                    // the low 32 bits.
                    val pointerX = java.lang.Float.intBitsToFloat((pointerPosition shr 32).toInt())
                    if (left <= pointerX && pointerX <= right) {
                        val top = selectableRect.b
                        val bottom = selectableRect.d
                        val pointerY = java.lang.Float.intBitsToFloat((pointerPosition and 0xffffffffL).toInt())
                        if (top <= pointerY && pointerY <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        // On API 31 and above this returns whatever x4.b_2.c returns. Older versions call
        // EdgeEffect.onPull and report the full delta as consumed.
        @JvmStatic
        fun pullEdgeEffect(
            edgeEffect: EdgeEffect,
            delta: Float,
            displacement: Float,
        ): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                x4.b_2.c(edgeEffect, delta, displacement)
            } else {
                edgeEffect.onPull(delta, displacement)
                delta
            }
        }

        // An mb.a_2 dimension returns its own value. Otherwise mode ordinal 0 gives Int.MIN_VALUE,
        // ordinal 1 gives Int.MAX_VALUE, and any other ordinal throws a3.e_2(0).
        @JvmStatic
        fun resolveConstraintBound(
            dimension: mb.c_2,
            mode: mb.g_2,
        ): Int {
            if (dimension is mb.a_2) {
                return dimension.a
            }
            val ordinal = mode.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw a3.e_2(0)
                }
                return Int.MAX_VALUE
            }
            return Int.MIN_VALUE
        }
    }
}
