/*
 * Helper functions that take a composer and a change mask: two effects tie a CursorController to
 * resume and pause callbacks, and an animated, focus-aware list-style button expands extra
 * content. Each composer function reads change bits, keeps values in composer slots and rebuilds
 * them only when a relevant argument changes or the slot holds m_2.a. When the body runs, it ends
 * by storing a lambda with the same arguments in composer.t(). The rest are small collection, text
 * and MIME helpers that do not use the composer.
 */
package app.download3

import androidx.lifecycle.Lifecycle
import app.ui.c0_2
import app.ui.e0_2
import app.ui.k1_2
import app.ui.l1_2


import android.webkit.WebView

import app.ui.content.x_2

import c2.o0_2
import c2.u_2

import app.ui5.b1
import app.ui5.g1_2

import compose.layout.t_2
import compose.layout.z0_2

import i1.a1
import i1.m_2
import i1.r_2

import app.util.z_2

import app.download2.l0_2

import java.util.LinkedHashSet
import java.util.Locale

import app.core2.s_2

import kp.n_2

import up.d2_2

import uq.d1

import text.format.l

import v1.p_2

import x.d0

import app.loading.progress.CursorController

object DownloadUtils {

    /**
     * The result is a w1.f_2, the only type toStringArray below accepts.
     */
    fun newTextValue(s: String): w1.f_2 {
        return w1.f_2(l.h(s))
    }

    // Explicit composer bookkeeping: remembers the scroll callback per WebView and registers for recomposition.
    fun WebViewCursorEffect(cursorController: CursorController, view: WebView, composer: r_2, changed: Int) {
        composer.d0(1164508818)
        // Each argument fills its own bit group: 4 or 2 for cursorController, 32 or 16 for view,
        // with 0x180 always set; e.g. changed 0 with both h calls false gives 2|16|384 = 402.
        val dirty = (if (composer.h(cursorController)) 4 else 2) or changed or (if (composer.h(view)) 32 else 16) or 0x180
        // 146 is 0x93 minus 1; for 402, 402 and 0x93 is 146, so the second argument is false,
        // while cursorController giving 4 yields 404 and 0x93 = 144, making it true.
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            val viewChanged = composer.h(view)
            var onScrollBy = composer.P()
            // The callback built by sf.a_2 is kept in the slot and reused until view changes, so
            // callees see the same instance between runs.
            if (viewChanged || onScrollBy === m_2.a) {
                onScrollBy = sf.a_2(5, view)
                composer.m0(onScrollBy)
            }
            // Masking with 0x38e drops the view bits, so the callee checks onScrollBy itself,
            // while the forced 0x180 bits make it skip its composer.h(null) check.
            ScrollByLifecycleEffect(cursorController, onScrollBy as n_2, composer, dirty and 0x38e, 0)
        } else {
            composer.V()
        }
        // The caller's changed, not dirty, goes into the stored lambda with both arguments.
        val scope = composer.t()
        if (scope != null) {
            scope.d = jf.m_2(changed, 22, cursorController, view)
        }
    }

    /**
     * Passes an onResume built from cursorController, listener and tab, and an onPause built from
     * cursorController alone, to b_2.b with Lifecycle.Event.ON_RESUME and ON_PAUSE. Each bit group
     * is computed only when the caller's changed leaves it zero: 0x6 for cursorController, 0x30
     * for tab, 0x180 for listener. With changed 0 and all h calls false, dirty is 2|16|128 = 146,
     * which the 0x93 test treats the same way as in WebViewCursorEffect.
     */
    fun TabLifecycleEffect(cursorController: CursorController, tab: kp.a_2, listener: kp.k_2?, composer: r_2, changed: Int) {
        composer.d0(-1921823757)
        var dirty = if ((changed and 6) == 0) (if (composer.h(cursorController)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(tab)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(listener)) 256 else 128)
        }
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            // 256 in the 0x380 group or 32 in the 0x70 group means listener or tab reported a
            // change, so onResume is rebuilt whenever any of its three inputs changed.
            val resumeChanged = ((dirty and 0x380) == 256) or composer.h(cursorController) or ((dirty and 0x70) == 32)
            var onResume = composer.P()
            val empty = m_2.a
            if (resumeChanged || onResume === empty) {
                onResume = l0_2(cursorController, listener, tab, 24)
                composer.m0(onResume)
            }
            android.support.v4.media.session.b_2.b(Lifecycle.Event.ON_RESUME, null, onResume as kp.a_2, composer, 6)
            val controllerChanged = composer.h(cursorController)
            var onPause = composer.P()
            // onPause captures only cursorController, so a new tab or listener keeps the stored
            // callback.
            if (controllerChanged || onPause === empty) {
                onPause = ef.i_2(cursorController, 5)
                composer.m0(onPause)
            }
            android.support.v4.media.session.b_2.b(Lifecycle.Event.ON_PAUSE, null, onPause as kp.a_2, composer, 6)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = ae.o_2(changed, 24, cursorController, tab, listener)
        }
    }

    /**
     * Same pattern as TabLifecycleEffect, with onScrollBy in place of the tab and a null third
     * argument. Bit 4 of defaults forces 0x180 without asking composer.h(null); otherwise the
     * group comes from composer.h(null) unless changed already set it.
     */
    fun ScrollByLifecycleEffect(cursorController: CursorController, onScrollBy: n_2, composer: r_2, changed: Int, defaults: Int) {
        composer.d0(-967883599)
        var dirty = if ((changed and 6) == 0) (if (composer.h(cursorController)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onScrollBy)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(null)) 256 else 128)
        }
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            val resumeChanged = ((dirty and 0x380) == 256) or composer.h(cursorController) or ((dirty and 0x70) == 32)
            var onResume = composer.P()
            val empty = m_2.a
            if (resumeChanged || onResume === empty) {
                // The null matches the third argument checked in the mask; onResume is rebuilt
                // when cursorController or onScrollBy changes.
                onResume = l0_2(cursorController, null, onScrollBy, 23)
                composer.m0(onResume)
            }
            android.support.v4.media.session.b_2.b(Lifecycle.Event.ON_RESUME, null, onResume as kp.a_2, composer, 6)
            val controllerChanged = composer.h(cursorController)
            var onPause = composer.P()
            if (controllerChanged || onPause === empty) {
                onPause = ef.i_2(cursorController, 4)
                composer.m0(onPause)
            }
            android.support.v4.media.session.b_2.b(Lifecycle.Event.ON_PAUSE, null, onPause as kp.a_2, composer, 6)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = oe.a_2(cursorController, onScrollBy, changed, defaults, 3)
        }
    }

    /**
     * Draws a focusable, scaled item that shows expandedContent below it while its expanded state
     * is true. Focus, expanded and headline flags live in composer slots created once with false.
     * The focused flag selects the scale, border and background, and the expanded flag hides the
     * focused background.
     */
    fun AnimatedButton(
        modifier: p_2,
        enabled: Boolean,
        headlineContent: q1.b_2,
        supportingContent: n_2,
        focusedBorderColor: Long,
        shape: o0_2,
        contentColor: Long,
        focusedContentColor: Long,
        backgroundColor: Long,
        focusedBackgroundColor: Long,
        scale: Float,
        focusedScale: Float,
        expandedPadding: z0_2,
        expandedContent: q1.b_2,
        composer: r_2,
        changed: Int
    ) {
        // Local copies let the default branch below overwrite the color and scale parameters.
        var focusedBorderColor = focusedBorderColor
        var contentColor = contentColor
        var focusedContentColor = focusedContentColor
        var backgroundColor = backgroundColor
        var focusedBackgroundColor = focusedBackgroundColor
        var scale = scale
        var focusedScale = focusedScale
        composer.d0(627726584)
        // The modifier group is forced to 6 instead of being checked, and later the 0xc00,
        // 0x10000, 0x80000 and 0x30000000 groups are forced the same way.
        var dirty = changed or 6
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(enabled)) 32 else 16)
        }
        var dirty1 = (if ((changed and 0x180) == 0) dirty or (if (composer.h(headlineContent)) 256 else 128) else dirty) or 0xc00
        if ((changed and 0x6000) == 0) {
            dirty1 = dirty1 or (if (composer.h(supportingContent)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty1 = dirty1 or 0x10000
        }
        val dirty2 = (if ((0x180000 and changed) == 0) dirty1 or 0x80000 else dirty1) or 0x30000000
        val currentModifier: p_2
        val currentShape: o0_2
        val currentPadding: z0_2
        // 269034642 is 0x10092492, one less than the mask, the same test as the 0x93 and 146 check
        // above.
        if (composer.S(dirty2 and 1, (0x10092493 and dirty2) != 269034642)) {
            composer.X()
            val baseModifier = v1.m_2.f
            val dirty3: Int
            // Caller values are kept only when bit 0 of changed is set and composer.B() is false;
            // otherwise the theme colors, shape, padding and the scales 0.96 and 0.98 replace
            // whatever the caller passed.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.V()
                currentShape = shape
                currentPadding = expandedPadding
                // Both branches clear bits 16 to 27 with 0xf000ffff, so the later enabled test at
                // 0x70 sees only the low groups.
                dirty3 = dirty2 and 0xf000ffff.toInt()
                currentModifier = modifier
            } else {
                // Default values taken from the current theme
                val colorScheme = e0_2.a
                focusedBorderColor = (composer.j(colorScheme) as c0_2).k()
                currentShape = (composer.j(l1_2.a) as k1_2).c
                contentColor = (composer.j(colorScheme) as c0_2).m()
                focusedContentColor = (composer.j(colorScheme) as c0_2).g()
                backgroundColor = u_2.k
                focusedBackgroundColor = (composer.j(colorScheme) as c0_2).k()
                val padding = 16f
                currentPadding = androidx.compose.foundation.layout.a_2.c(padding, padding, 12f, 2)
                scale = 0.96f
                focusedScale = 0.98f
                dirty3 = dirty2 and 0xf000ffff.toInt()
                currentModifier = baseModifier
            }
            composer.q()
            var focusedSlot = composer.P()
            val empty = m_2.a
            // Created only when the slot holds m_2.a, so focus survives later runs; expanded and
            // headlineState below work the same way.
            if (focusedSlot === empty) {
                focusedSlot = i1.b_2.x(false)
                composer.m0(focusedSlot)
            }
            val focused = focusedSlot as a1<Any?>
            var expandedSlot = composer.P()
            if (expandedSlot === empty) {
                expandedSlot = i1.b_2.x(false)
                composer.m0(expandedSlot)
            }
            val expanded = expandedSlot as a1<Any?>
            val enabledChanged = (dirty3 and 0x70) == 32
            var effect = composer.P()
            // The effect is rebuilt when the enabled group reads 32, so it always captures the
            // current enabled value along with expanded.
            if (enabledChanged || effect === empty) {
                effect = x_2(enabled, expanded, null, 2)
                composer.m0(effect)
            }
            i1.b_2.g(composer, uo.e0_2.a, effect as n_2)
            var headlineSlot = composer.P()
            if (headlineSlot === empty) {
                headlineSlot = i1.b_2.x(false)
                composer.m0(headlineSlot)
            }
            val headlineState = headlineSlot as a1<Any?>
            // Shifting by 3 moves the enabled group from 0x70 to 0xe, e.g. 32 becomes 4, matching
            // the bit group z_2.B expects for its first argument.
            val shift = dirty3 shr 3
            val enabledState = z_2.B(enabled, null, composer, shift and 0xe, 2)
            // Targets focusedScale while focused and scale otherwise, so with defaults the item
            // animates between 0.98 and 0.96.
            val animatedScale = y.e_2.b(if (focused.value as Boolean) focusedScale else scale, null, "scale", composer, 3072, 22)
            var onFocusChanged = composer.P()
            if (onFocusChanged === empty) {
                onFocusChanged = oe.d_2(focused, 29)
                composer.m0(onFocusChanged)
            }
            val focusModifier = androidx.compose.ui.focus.a_2.c(currentModifier, onFocusChanged as kp.k_2)
            val scaleValue = (animatedScale.value as Number).toFloat()
            // Scales focusModifier on both axes, then adds a 2f border in focusedBorderColor only
            // while focused (u_2.k otherwise), then a background that is focusedBackgroundColor
            // only when focused and not expanded, all in currentShape.
            val buttonModifier = androidx.compose.foundation.a_2.b(
                a.a_2.n(
                    androidx.compose.foundation.a_2.g(d2_2.s(focusModifier, scaleValue, scaleValue)),
                    2f,
                    if (focused.value as Boolean) focusedBorderColor else u_2.k,
                    currentShape
                ),
                if ((focused.value as Boolean) && !(expanded.value as Boolean)) focusedBackgroundColor else backgroundColor,
                currentShape
            )
            val columnPolicy = t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
            val compoundKey = composer.T
            // Folds the 64-bit key into an Int by xoring its halves, e.g. 0x0000000100000002 gives
            // 0x0000000100000003, which toInt turns into 3.
            val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
            val localMap = composer.l()
            val materializedModifier = v1.a_2.c(composer, buttonModifier)
            val constructor = u2.j_2.b
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, columnPolicy, u2.j_2.f)
            i1.b_2.C(composer, localMap, u2.j_2.e)
            val setCompositeKeyHash = u2.j_2.g
            // The hash is written when composer.S is set or the value read back from the slot
            // differs from keyHash.
            if (composer.S || composer.P() != keyHash) {
                wk.j_2.m(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            i1.b_2.C(composer, materializedModifier, u2.j_2.d)
            val itemColors = f1.z0_2.a(u_2.k, composer)
            // The three content lambdas are built with fixed keys; the first reads the enabled,
            // headline, expanded and focus state with headlineContent, the second the focus and
            // expanded flags with supportingContent.
            g1_2.a(
                q1.c_2.e(-126782940, b1(enabledState, headlineState, expanded, focused, headlineContent, 8), composer),
                null,
                null,
                q1.c_2.e(-995149664, wc.h_2(focused, expanded, supportingContent), composer),
                q1.c_2.e(-138499521, jf.m_2(17, headlineState, expanded), composer),
                itemColors,
                0.0f,
                0.0f,
                composer,
                (shift and 0x380) or 0x36006,
                394
            )
            val paddedModifier = androidx.compose.foundation.layout.a_2.k(baseModifier, currentPadding)
            // Visibility follows expanded.value, and the enter and exit specs are built from two
            // y.d_2.q values; expandedContent is drawn inside currentPadding.
            androidx.compose.animation.b_2.d(
                expanded.value as Boolean,
                paddedModifier,
                null,
                d0.g(y.d_2.q(100, 0, null, 6), 14).a(d0.d(y.d_2.q(100, 0, null, 6), 2)),
                null,
                q1.c_2.e(-1508840342, xd.a_2(expandedContent, expanded), composer),
                composer,
                1597446,
                20
            )
            composer.p(true)
        } else {
            // When the body is skipped, the caller's modifier, shape and padding pass through
            // unchanged to the stored lambda.
            composer.V()
            currentModifier = modifier
            currentShape = shape
            currentPadding = expandedPadding
        }
        val scope = composer.t()
        if (scope != null) {
            // The stored lambda gets the resolved values, so after the default branch it carries
            // theme colors, shape, padding and scales along with the caller's changed.
            scope.d = xd.b_2(
                currentModifier, enabled, headlineContent, supportingContent, focusedBorderColor, currentShape,
                contentColor, focusedContentColor, backgroundColor, focusedBackgroundColor, scale, focusedScale,
                currentPadding, expandedContent, changed
            )
        }
    }

    /**
     * Returns the receiver unchanged when collection is empty (even if null) and returns
     * collection itself when the receiver is null. A LinkedHashSet receiver is extended in place
     * and returned, so callers holding it see the new elements. Anything else is copied into a new
     * LinkedHashSet keeping first-seen order, e.g. list [1, 2] with set [2, 3] gives [1, 2, 3].
     */
    fun Collection<Any>?.union(collection: Collection<Any>): Collection<Any>? {
        if (collection.isEmpty()) return this
        if (this == null) return collection
        if (this is LinkedHashSet) {
            this.addAll(collection)
            return this
        }
        val result = LinkedHashSet<Any>(this)
        result.addAll(collection)
        return result
    }

    fun getRequirements(table: d1): wq.f_2 {
        // An empty table.i maps to the shared wq.f_2.b instead of a new wrapper.
        if (table.i.size == 0) return wq.f_2.b
        val requirements = table.i
        return wq.f_2(requirements)
    }

    fun w1.o_2?.toStringArray(): Array<String> {
        // A null receiver or any type other than w1.f_2 makes the cast throw.
        return ((this as w1.f_2).b as Collection<String>).toTypedArray()
    }

    fun ActiveDownload.getMimeType(): s_2 {
        // Takes the text after the last dot and lower-cases it with Locale.ROOT so the result does
        // not depend on the device language, e.g. Report.PDF gives pdf, README gives readme and a
        // trailing dot gives an empty extension.
        val extension = fileName.split(".").last().lowercase(Locale.ROOT)
        return mp.a_2.z(extension)
    }

    // Upper-cases only an ASCII first letter
    fun capitalize(str: String): String {
        if (str.isEmpty()) return str
        val ch = str[0]
        // An empty string returns as is; abc gives Abc, while a non-ASCII first letter such as é
        // leaves the string unchanged.
        if (ch in 'a'..'z') {
            return StringBuilder(str.length).append(Character.toUpperCase(ch)).append(str, 1, str.length).toString()
        }
        return str
    }

    fun filterValid(elements: ArrayList<*>): zr.f_2 {
        val result = zr.f_2()
        for (e in elements) {
            // A non-null element of another type makes this cast throw ClassCastException.
            val item = e as jr.o_2?
            if (item != null && item !== jr.n_2.b) {
                // Skips nulls and the jr.n_2.b instance, compared by identity, keeping the others
                // in their original order.
                result.add(e)
            }
        }
        return result
    }

    fun isUpperCaseAt(index: Int, str: String): Boolean {
        // index must be within the string or charAt throws; only A to Z count, so É gives false.
        val ch = str[index]
        return ch in 'A'..'Z'
    }

    // Lower-cases ASCII letters only
    fun toLowerCaseAscii(str: String): String {
        val builder = StringBuilder(str.length)
        for (i in 0 until str.length) {
            var ch = str[i]
            // Non-ASCII letters pass through, e.g. ÀBC gives Àbc, and the length never changes.
            if (ch in 'A'..'Z') {
                ch = Character.toLowerCase(ch)
            }
            builder.append(ch)
        }
        return builder.toString()
    }

}
