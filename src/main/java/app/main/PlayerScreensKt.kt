/*
 * Builds the screens around a floating ad player: a hint row, a two-button control row, the player
 * host itself, an offline banner and a splash logo. Each function merges per-argument change bits
 * from composer.f or composer.h into a local dirty value. It runs its body only when composer.S
 * allows it, and otherwise calls composer.V(). At the end it hands the scope from composer.t() a
 * restart object holding the original arguments and changed. Callbacks and state holders are
 * cached with one pattern: the value from composer.P() is reused unless it is the marker i1.m_2.a
 * or a key changed, in which case a new one is built and passed to composer.m0. FloatingPlayerHost
 * reads the helper's flows, returns early on disabled, missing config, hidden or fullscreen, and
 * otherwise lays out the player, overlaying PlayerControls when controls are shown and the player
 * is not minimized.
 */
@file:JvmName("PlayerScreensKt")

package app.main

import app.ui.c0_2
import app.ui.e0_2
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.core2.BoundingBox
import c2.q0_2
import com.common.components.ads.whale.WhaleConfig
import com.common.components.ads.whale.draggablePlayer
import com.mivodex.zeus.App
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import app.loading.progress.CursorController
import app.di.ServiceContainer
import app.ui5.b1
import app.ui5.j3_2
import app.ui5.k3_2
import app.ui5.s0_2
import compose.layout.e1_2
import app.dispatch4.z0_2
import i1.a1
import i1.g1_2
import i1.t0_2
import java.util.Arrays
import player.FloatingPlayer
import ads.whale.Place
import ads.whale.WhaleAdHelper
import up.q1_2
import up.z1_2
import app.coroutines2.p1_2

/**
 * Draws a box whose background has two flat and two rounded corners and whose pointer handler is
 * built from scope, with a row holding the press-and-hold hint inside it.
 */
fun ControlsHint(scope: WhaleAdHelper, modifier: v1.p_2, composer: i1.r_2, changed: Int) {
    composer.d0(-984880377)
    // Bits 2 or 4 record scope (4 when composer.h reports a change), and bits 16 or 32 do the same
    // for modifier, on top of whatever the caller already passed in changed.
    val dirty = changed or (if (composer.h(scope)) 4 else 2) or (if (composer.f(modifier)) 32 else 16)
    // 0x13 masks bit 0 and the two "unchanged" bits. For example, changed = 0 with both checks
    // false gives dirty = 2 | 16 = 18, so the second argument is false and composer.S may skip the
    // body.
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val background = c2.k0_2.d(4281545523L)
        val flatCorner = 0f
        val roundCorner = 16f
        // The corner list passes flatCorner for the first two entries and roundCorner (16f) for
        // the last two.
        val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, background,
            n0.e_2(n0.b_2(flatCorner), n0.b_2(flatCorner), n0.b_2(roundCorner), n0.b_2(roundCorner)))
        // (dirty and 0xe) == 4 reuses the code already computed for scope. composer.h(scope) is
        // checked only when the caller marked scope uncertain (bit 0x8).
        val scopeChanged = (dirty and 0xe) == 4 || ((dirty and 0x8) != 0 && composer.h(scope))
        // The pointer handler is rebuilt only when scope changed or nothing is cached yet, so a
        // stable scope keeps the same handler object across recompositions.
        var handler = composer.P()
        if (scopeChanged || handler === i1.m_2.a) {
            handler = a0.n_2(7, scope)
            composer.m0(handler)
        }
        val pointerHandler = handler as PointerInputEventHandler
        // The pointer handler is attached before the 16f and 12f values are applied, and it is
        // keyed on Unit, so a new handler object reaches it only through the cache above.
        val contentModifier = androidx.compose.foundation.layout.a_2.m(
            o2.g0_2.a(backgroundModifier, Unit, pointerHandler), roundCorner, 12f)
        val boxPolicy = g0.n_2.d(v1.c_2.f, false)
        val boxKey = composer.T
        // Folds the long key into an Int by XORing its high and low halves. For example,
        // 0x0000000100000002 gives 1 xor 2 = 3.
        val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
        val boxLocals = composer.l()
        val boxModifier = v1.a_2.c(composer, contentModifier)
        val constructor = u2.j_2.b
        // On the composer.S branch the node is created from constructor; otherwise composer.p0()
        // is called. This f0 is closed by one of the two p(true) calls at the end.
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = u2.j_2.f
        i1.b_2.C(composer, boxPolicy, setMeasurePolicy)
        val setLocals = u2.j_2.e
        i1.b_2.C(composer, boxLocals, setLocals)
        val setHash = u2.j_2.g
        // The hash setter runs only on the composer.S path or when the value from composer.P()
        // differs from boxHash, so an unchanged hash is not written again.
        if (composer.S || composer.P() != boxHash) {
            wk.j_2.m(boxHash, composer, boxHash, setHash)
        }
        val setModifier = u2.j_2.d
        i1.b_2.C(composer, boxModifier, setModifier)
        val centerVertically = v1.c_2.T
        // The row gets its own policy, hash, locals and materialized modifier, repeating the same
        // node sequence as the box, so the two p(true) calls below must stay in the same nesting.
        val rowPolicy = e1_2.a(g0.i_2.a, centerVertically, composer, 48)
        val rowKey = composer.T
        val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
        val rowLocals = composer.l()
        val base = v1.m_2.f
        val rowModifier = v1.a_2.c(composer, base)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        i1.b_2.C(composer, rowPolicy, setMeasurePolicy)
        i1.b_2.C(composer, rowLocals, setLocals)
        if (composer.S || composer.P() != rowHash) {
            wk.j_2.m(rowHash, composer, rowHash, setHash)
        }
        i1.b_2.C(composer, rowModifier, setModifier)
        // The hint text is split around the arrow so an icon can be drawn in its place
        val parts = cs.o_2.y0(u3_2.S(R.string.press_and_hold_back_for_controls, composer),
            arrayOf("\u2b05\ufe0f"), 0, 6)
        // Exactly two parts means the arrow occurs once in the string, giving text, icon, text.
        // Any other count falls back to a single text with the whole string.
        if (parts.size == 2) {
            composer.b0(31965664)
            val first = parts[0] as String
            val typography = g3_2.a
            val firstStyle = (composer.j(typography) as f3_2).m
            val white = c2.u_2.f
            // Both text pieces and the icon share c2.u_2.b(0.82f, white), so the split line looks
            // like one string.
            e3_2.b(first, null, c2.u_2.b(0.82f, white), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, firstStyle,
                composer, 384, 0, 65530)
            // m2.c_2.P is read before building, so the vector work below runs only while that
            // field is null.
            var arrowIcon = m2.c_2.P
            if (arrowIcon == null) {
                // The path is drawn in a 24-by-24 space and forms three closed subpaths, each
                // ended by path.d().
                val builder = i2.e_2("Outlined.ArrowCircleLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = q0_2(c2.u_2.b)
                val path = a0.p_2.l(2.0f, 12.0f)
                path.f(0.0f, 5.52f, 4.48f, 10.0f, 10.0f, 10.0f)
                path.f(5.52f, 0.0f, 10.0f, -4.48f, 10.0f, -10.0f)
                path.l(17.52f, 2.0f, 12.0f, 2.0f)
                path.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.d()
                path.k(20.0f, 12.0f)
                path.f(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f)
                path.f(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                path.m(3.58f, -8.0f, 8.0f, -8.0f)
                path.e(16.42f, 4.0f, 20.0f, 7.58f, 20.0f, 12.0f)
                path.d()
                path.k(8.0f, 12.0f)
                path.j(4.0f, -4.0f)
                path.j(1.41f, 1.41f)
                path.i(11.83f, 11.0f)
                path.g(16.0f)
                path.o(2.0f)
                path.h(-4.17f)
                path.j(1.59f, 1.59f)
                path.i(12.0f, 16.0f)
                path.i(8.0f, 12.0f)
                path.d()
                i2.e_2.a(builder, path.a, fill)
                arrowIcon = builder.b()
                // The icon is built once and cached
                m2.c_2.P = arrowIcon
            }
            val iconTint = c2.u_2.b(0.82f, white)
            // The icon is sized with 20f on base and takes the same tint as the text.
            s0_2.b(arrowIcon, null, androidx.compose.foundation.layout.d_2.h(base, 20f), iconTint, composer, 3504, 0)
            val second = parts[1] as String
            val secondStyle = (composer.j(typography) as f3_2).m
            e3_2.b(second, null, c2.u_2.b(0.82f, white), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, secondStyle,
                composer, 384, 0, 65530)
            // Each branch opens its own group with b0 and closes it with p(false), so the two
            // branches keep separate group keys.
            composer.p(false)
        } else {
            composer.b0(32658886)
            // This branch reads the same string resource again rather than reusing parts, because
            // parts is not in the single-piece form here.
            val hint = u3_2.S(R.string.press_and_hold_back_for_controls, composer)
            val hintStyle = (composer.j(g3_2.a) as f3_2).m
            e3_2.b(hint, null, c2.u_2.b(0.82f, c2.u_2.f), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle,
                composer, 384, 0, 65530)
            composer.p(false)
        }
        // These two p(true) calls close the row and then the box, matching the two f0 calls above.
        composer.p(true)
        composer.p(true)
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        // The restart object receives the caller's changed, not dirty, so bits computed during
        // this run are recomputed on restart.
        restartScope.d = b0_2(scope, modifier, changed, 0)
    }
}

/**
 * Lays out a focusable row with two buttons, a back handler, and focus behaviour driven by
 * helper.place.
 */
fun PlayerControls(
    modifier: v1.p_2,
    cursor: CursorController,
    helper: WhaleAdHelper,
    onClick: kp.a_2,
    composer: i1.r_2,
    changed: Int
) {
    composer.d0(267834769)
    // Modifier uses bits 2/4, cursor 16/32 and helper 128/256. The caller in this file passes
    // 3648, which also sets 0x40, 0x200, 0x400 and 0x800.
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.h(cursor)) 32 else 16) or
        (if (composer.h(helper)) 256 else 128)
    // Worked case: with changed = 3648 and nothing changed, dirty = 3648 | 2 | 16 | 128. Masked
    // with 0x493 that gives 1024 + 128 + 16 + 2 = 1170, so the body may be skipped.
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        val focusManager = composer.j(p1_2.i) as a2.j_2
        val place = i1.b_2.n(helper.place, composer)
        // The back handler is rebuilt when place or focusManager changes; onClick is captured but
        // is not part of this key.
        val backChanged = composer.f(place) or composer.h(focusManager)
        var backHandler = composer.P()
        val empty = i1.m_2.a
        if (backChanged || backHandler === empty) {
            backHandler = j1.l0_2(place, onClick, focusManager, 5)
            composer.m0(backHandler)
        }
        // The back handler goes through du.b_2.a with false as its first argument.
        du.b_2.a(false, backHandler as kp.a_2, composer, 0, 1)
        val focusableModifier = androidx.compose.foundation.a_2.g(modifier)
        val placeChanged = composer.f(place)
        var focusCallback = composer.P()
        if (placeChanged || focusCallback === empty) {
            focusCallback = g1.l0_2(place, 2)
            composer.m0(focusCallback)
        }
        // The focus callback, built from place, is attached on top of the focusable modifier, so
        // focus changes on the row are seen together with the current place.
        val rowModifier = androidx.compose.ui.focus.a_2.a(focusableModifier, focusCallback as kp.k_2)
        val rowPolicy = e1_2.a(g0.i_2.a, v1.c_2.S, composer, 0)
        val rowKey = composer.T
        val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
        val rowLocals = composer.l()
        val materializedModifier = v1.a_2.c(composer, rowModifier)
        val constructor = u2.j_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        i1.b_2.C(composer, rowPolicy, u2.j_2.f)
        i1.b_2.C(composer, rowLocals, u2.j_2.e)
        val setHash = u2.j_2.g
        if (composer.S || composer.P() != rowHash) {
            wk.j_2.m(rowHash, composer, rowHash, setHash)
        }
        i1.b_2.C(composer, materializedModifier, u2.j_2.d)
        // Keeps the cursor's own bits (mask 0x70) and adds 0x46. For example, dirty carrying 0x50
        // gives 0x56.
        val cursorChanged = (dirty and 0x70) or 0x46
        val base = v1.m_2.f
        val homeCursorModifier = f9.x_2.D(base, cursor, null, 0L, null, composer, cursorChanged, 126)
        val homeFocusChanged = composer.h(focusManager)
        var homeKeyHandler = composer.P()
        if (homeFocusChanged || homeKeyHandler === empty) {
            homeKeyHandler = z_2(onClick, focusManager, 0)
            composer.m0(homeKeyHandler)
        }
        val homeModifier = m2.c_2.O(homeCursorModifier, homeKeyHandler as kp.k_2)
        // Only the first button gets isHome as its sixth argument; the second always gets false
        // there.
        val isHome = place.value == Place.Home
        val homeIcon = com.google.ads.interactivemedia.v3.impl.u_2.m()
        val homeFocusChangedAgain = composer.h(focusManager)
        val helperChanged = dirty and 0x380
        // homeAction needs both focusManager and helper. helper's state is read from dirty (0x380
        // equal to 256); composer.h(helper) runs only when the caller marked helper uncertain
        // (0x200).
        val homeActionChanged = homeFocusChangedAgain or (helperChanged == 256 || ((dirty and 0x200) != 0 && composer.h(helper)))
        var homeAction = composer.P()
        if (homeActionChanged || homeAction === empty) {
            homeAction = j1.l0_2(helper, onClick, focusManager, 6)
            composer.m0(homeAction)
        }
        mp.a_2.g(homeModifier, homeAction as kp.a_2, homeIcon, false, false, isHome, null, null, 0L, composer, 0, 472)
        // A 12f element on base sits between the two buttons.
        g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.l(base, 12f))
        val secondCursorModifier = f9.x_2.D(base, cursor, null, 0L, null, composer, cursorChanged, 126)
        val secondFocusChanged = composer.h(focusManager)
        var secondKeyHandler = composer.P()
        if (secondFocusChanged || secondKeyHandler === empty) {
            secondKeyHandler = z_2(onClick, focusManager, 1)
            composer.m0(secondKeyHandler)
        }
        val secondModifier = m2.c_2.O(secondCursorModifier, secondKeyHandler as kp.k_2)
        // The second action depends only on helper, so focusManager changes do not rebuild it.
        val secondActionChanged = helperChanged == 256 || ((dirty and 0x200) != 0 && composer.h(helper))
        var secondAction = composer.P()
        if (secondActionChanged || secondAction === empty) {
            secondAction = z0_2(20, helper, onClick)
            composer.m0(secondAction)
        }
        mp.a_2.g(secondModifier, secondAction as kp.a_2, ri.f_2.X(), false, false, false, null, null, 0L, composer,
            0, 504)
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // The restart object gets the original four arguments and changed.
        scope.d = ae.s_2(modifier, cursor, helper, onClick, changed, 10)
    }
}

/**
 * Calls onClick first, then returns handler's f(index). The cast throws ClassCastException if
 * handler is not an a2.n_2.
 */
fun invokeAndCheck(
    onClick: kp.a_2,
    handler: a2.j_2,
    index: Int
): Boolean {
    onClick.invoke()
    return (handler as a2.n_2).f(index)
}

/**
 * Hosts the draggable floating player inside boxScope and returns early for several states. Each
 * early exit registers a restart object with its own last argument (0, 2, 3 or 4), and a full run
 * registers 1.
 */
fun FloatingPlayerHost(
    boxScope: g0.r_2,
    viewModel: ZeusAppViewModel,
    composer: i1.r_2,
    changed: Int
) {
    val helper = viewModel.whaleAdHelper
    composer.d0(-1370647432)
    // The caller's bits for boxScope (mask 6) and viewModel (mask 0x30) are kept when present;
    // only when they are zero is composer.f or composer.h consulted.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(boxScope)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(viewModel)) 32 else 16)
    }
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val enabledFlow = helper.isPlayerEnabled
        val adController = helper.adController
        // When the enabled flow is false, nothing below runs. The restart is still registered, so
        // a later flow change can re-enter the function.
        if (!(i1.b_2.n(enabledFlow, composer).value as Boolean)) {
            val scope = composer.t()
            if (scope != null) {
                scope.d = y_2(boxScope, viewModel, changed, 0)
                return
            }
            return
        }
        // loadWhaleConfig is called only when composer.P() returns the marker, so later runs reuse
        // the first result.
        var configValue = composer.P()
        val empty = i1.m_2.a
        if (configValue === empty) {
            configValue = helper.loadWhaleConfig()
            composer.m0(configValue)
        }
        // A null config leaves the function before any size is computed.
        val config = configValue as WhaleConfig?
        if (config == null) {
            val scope = composer.t()
            if (scope != null) {
                scope.d = y_2(boxScope, viewModel, changed, 2)
                return
            }
            return
        }
        val defaultSize = ra.f_2.a(340f, 191f)
        var adPlayingValue = composer.P()
        if (adPlayingValue === empty) {
            // isAdPlaying starts from whether the current ad's f.value is non-null at that moment.
            // After that it changes only through holders such as dragCallback and boundsCallback,
            // which receive it.
            adPlayingValue = i1.b_2.x((adController.currentAd as `is`.q0_2).f.value != null)
            composer.m0(adPlayingValue)
        }
        val isAdPlaying = adPlayingValue as a1<Boolean>
        // When an ad plays, or useDefaultSize is true, both width and height come from defaultSize
        // (340f by 191f). Otherwise the config's floating sizes are used. A null useDefaultSize
        // counts as not true.
        val width: Float = if (!isAdPlaying.value) {
            if (helper.useDefaultSize != true) config.floatingPlayerWidth else r3.i_2.b(defaultSize)
        } else {
            r3.i_2.b(defaultSize)
        }
        val height: Float = if (!isAdPlaying.value) {
            if (helper.useDefaultSize != true) config.floatingPlayerHeight else r3.i_2.a(defaultSize)
        } else {
            r3.i_2.a(defaultSize)
        }
        if (!(i1.b_2.n(helper.isVisible, composer).value as Boolean)) {
            val scope = composer.t()
            if (scope != null) {
                scope.d = y_2(boxScope, viewModel, changed, 3)
                return
            }
            return
        }
        // Fullscreen also leaves early, so the floating frame is not drawn over a fullscreen
        // player.
        if (i1.b_2.n(helper.isFullscreen, composer).value as Boolean) {
            val scope = composer.t()
            if (scope != null) {
                scope.d = y_2(boxScope, viewModel, changed, 4)
                return
            }
            return
        }
        val minimized = i1.b_2.n(helper.isMinimized, composer)
        var controlsValue = composer.P()
        if (controlsValue === empty) {
            controlsValue = i1.b_2.x(false)
            composer.m0(controlsValue)
        }
        // showControls and hasFocus both start false and are shared with the effect, drag, focus,
        // bounds and hide callbacks built below.
        val showControls = controlsValue as a1<Boolean>
        var focusValue = composer.P()
        if (focusValue === empty) {
            focusValue = i1.b_2.x(false)
            composer.m0(focusValue)
        }
        val hasFocus = focusValue as a1<Boolean>
        var scopeValue = composer.P()
        if (scopeValue === empty) {
            scopeValue = i1.b_2.o(composer)
            composer.m0(scopeValue)
        }
        val coroutineScope = scopeValue as fs.a0_2
        val viewModelChanged = composer.h(viewModel)
        var controlsEffect = composer.P()
        if (viewModelChanged || controlsEffect === empty) {
            controlsEffect = g1.u_2(viewModel, showControls, null, 28)
            composer.m0(controlsEffect)
        }
        // The controls effect is keyed on Unit, so it is not restarted on later runs; a new lambda
        // from a changed viewModel is only cached.
        i1.b_2.g(composer, Unit, controlsEffect as kp.n_2)
        // 40f is converted through the r3.c_2 from p1_2.h. Its negation becomes the margin of
        // outerBounds further down.
        val edgeInset = (composer.j(p1_2.h) as r3.c_2).b0(40f)
        val size = r3.i_2(defaultSize)
        val padding = 8f
        val insets = g0.a1(padding, padding, padding, padding)
        val dragChanged = composer.h(viewModel)
        var dragCallback = composer.P()
        if (dragChanged || dragCallback === empty) {
            dragCallback = gf.o_2(24, isAdPlaying, viewModel, false)
            composer.m0(dragCallback)
        }
        val dragModifier = draggablePlayer(boxScope, adController, size, insets, dragCallback as kp.k_2)
        val adPlaying = isAdPlaying.value
        val base = v1.m_2.f
        val frameModifier: v1.p_2
        // While an ad plays the frame is plain base. Otherwise it gets a 4f border and a
        // background, both from the same packed color and shape c.
        if (adPlaying) {
            composer.b0(-701474982)
            composer.p(false)
            frameModifier = base
        } else {
            composer.b0(-701407495)
            val borderColor = c2.k0_2.d(4281545523L)
            val shapes = k3_2.a
            frameModifier = androidx.compose.foundation.a_2.b(
                a.a_2.n(base, 4f, borderColor, (composer.j(shapes) as j3_2).c),
                c2.k0_2.d(4281545523L), (composer.j(shapes) as j3_2).c)
            composer.p(false)
        }
        // Minimized passes 0.0f instead of 1.0f to q1_2.e. The drag modifier comes first, and
        // width is applied last.
        val columnModifier = androidx.compose.foundation.layout.d_2.l(
            q1_2.e(dragModifier.a(frameModifier), if (minimized.value as Boolean) 0.0f else 1.0f), width)
        val columnPolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
        val columnKey = composer.T
        val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
        val columnLocals = composer.l()
        val materializedColumn = v1.a_2.c(composer, columnModifier)
        val constructor = u2.j_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = u2.j_2.f
        i1.b_2.C(composer, columnPolicy, setMeasurePolicy)
        val setLocals = u2.j_2.e
        i1.b_2.C(composer, columnLocals, setLocals)
        val setHash = u2.j_2.g
        if (composer.S || composer.P() != columnHash) {
            wk.j_2.m(columnHash, composer, columnHash, setHash)
        }
        val setModifier = u2.j_2.d
        i1.b_2.C(composer, materializedColumn, setModifier)
        val focusScopeChanged = composer.h(coroutineScope)
        var focusHandler = composer.P()
        if (focusScopeChanged || focusHandler === empty) {
            // The focus handler receives hasFocus, coroutineScope and showControls, but is rebuilt
            // only when coroutineScope changes.
            focusHandler = a0_2(hasFocus, coroutineScope, showControls)
            composer.m0(focusHandler)
        }
        val boxModifier = androidx.compose.ui.focus.a_2.c(base, focusHandler as kp.k_2)
        val boxPolicy = g0.n_2.d(v1.c_2.f, false)
        val boxKey = composer.T
        val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
        val boxLocals = composer.l()
        val materializedBox = v1.a_2.c(composer, boxModifier)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        i1.b_2.C(composer, boxPolicy, setMeasurePolicy)
        i1.b_2.C(composer, boxLocals, setLocals)
        if (composer.S || composer.P() != boxHash) {
            wk.j_2.m(boxHash, composer, boxHash, setHash)
        }
        i1.b_2.C(composer, materializedBox, setModifier)
        // Tracks whether the cursor is inside the player's bounds and reports changes
        val cursorController = viewModel.cursorController
        val margin = -edgeInset
        val outerBounds = BoundingBox(margin, margin, 10)
        val boundsChanged = composer.h(viewModel)
        var boundsCallback = composer.P()
        if (boundsChanged || boundsCallback === empty) {
            boundsCallback = gg.p_2(isAdPlaying, viewModel, showControls, 1)
            composer.m0(boundsCallback)
        }
        val inBoundsChanged = boundsCallback as kp.k_2
        val emptyBounds = BoundingBox(0, 0, 0, 0)
        var boundsValue = composer.P()
        if (boundsValue === empty) {
            boundsValue = i1.b_2.x(BoundingBox(0, 0, 15))
            composer.m0(boundsValue)
        }
        // playerBounds starts as BoundingBox(0, 0, 15). The layout callback built below receives
        // it, and the tracker reads it.
        val playerBounds = boundsValue as a1<BoundingBox>
        var insideValue = composer.P()
        if (insideValue === empty) {
            insideValue = i1.b_2.x(false)
            composer.m0(insideValue)
        }
        val isCursorInside = insideValue as a1<Boolean>
        val keys = arrayOf<Any?>(playerBounds.value, emptyBounds, outerBounds, cursorController.positionX.g(),
            cursorController.positionY.g())
        // The tracker is rebuilt when emptyBounds, outerBounds, cursorController or
        // inBoundsChanged change. playerBounds and isCursorInside are captured as holders, so
        // their contents are read when the tracker runs.
        val trackerChanged = composer.h(emptyBounds) or composer.h(outerBounds) or composer.h(cursorController) or
            composer.f(inBoundsChanged)
        var tracker = composer.P()
        if (trackerChanged || tracker === empty) {
            tracker = oe.c_2(playerBounds, emptyBounds, outerBounds, cursorController, isCursorInside,
                inBoundsChanged, null)
            composer.m0(tracker)
        }
        val trackerBlock = tracker as kp.n_2
        val effectContext = composer.applyCoroutineContext
        val effectKeys = Arrays.copyOf(keys, 5)
        var anyKeyChanged = false
        // Boolean or does not short-circuit, so composer.f runs for all five keys on every run,
        // even after one reports a change.
        for (key in effectKeys) {
            anyKeyChanged = anyKeyChanged or composer.f(key)
        }
        val currentEffect = composer.P()
        // A new t0_2 wrapping the tracker is handed to m0 when any key changed, such as a cursor X
        // or Y move, or the bounds value changed.
        if (anyKeyChanged || currentEffect === empty) {
            composer.m0(t0_2(effectContext, trackerBlock))
        }
        var layoutCallback = composer.P()
        if (layoutCallback === empty) {
            layoutCallback = hf.i_2(playerBounds, 27)
            composer.m0(layoutCallback)
        }
        // The layout callback wraps base before width and height are applied to the player.
        val playerModifier = androidx.compose.foundation.layout.d_2.i(
            androidx.compose.ui.layout.a_2.d(base, layoutCallback as kp.k_2), width, height)
        val playerHelper = viewModel.whaleAdHelper
        var playerEvent = composer.P()
        if (playerEvent === empty) {
            playerEvent = f3.y_2(21)
            composer.m0(playerEvent)
        }
        val onPlayerEvent = playerEvent as kp.k_2
        val shapes = k3_2.a
        val playerShape = (composer.j(shapes) as j3_2).c
        FloatingPlayer(playerModifier, playerHelper, null, onPlayerEvent, playerShape, false, false, composer,
            12782656)
        // Controls show only when showControls is true and the player is not minimized. A box of
        // the same width and height, with color c2.u_2.b(0.6f, ...), is drawn over the player
        // first.
        if (showControls.value && !(minimized.value as Boolean)) {
            composer.b0(875266699)
            g0.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.i(base, width, height),
                c2.u_2.b(0.6f, c2.u_2.b), (composer.j(shapes) as j3_2).c), composer, 0)
            val center = v1.c_2.N
            val controlsModifier = androidx.compose.foundation.layout.b_2.a.a(base, center)
            val controlsHelper = viewModel.whaleAdHelper
            val controlsCursor = viewModel.cursorController
            var hideControls = composer.P()
            if (hideControls === empty) {
                hideControls = gg.i_2(showControls, 18)
                composer.m0(hideControls)
            }
            // hideControls captures only showControls, and is built once because it has no change
            // key. The flags value 3648 is the one traced in PlayerControls.
            PlayerControls(controlsModifier, controlsCursor, controlsHelper, hideControls as kp.a_2, composer, 3648)
            composer.p(false)
        } else {
            composer.b0(876092198)
            composer.p(false)
        }
        // Closes the inner box; the p(true) after the animation call closes the column.
        composer.p(true)
        // The animated content is visible only when no ad plays, controls are hidden and the
        // player is not minimized, the exact opposite of the overlay condition on minimized and
        // showControls.
        androidx.compose.animation.b_2.d(!isAdPlaying.value && !showControls.value &&
            !(minimized.value as Boolean), null, null, null, null,
            q1.c_2.e(-1360163478, ae.ScreenLambda(16, viewModel, showControls), composer), composer, 1572870, 30)
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = y_2(boxScope, viewModel, changed, 1)
    }
}

/**
 * Shows a banner driven by the connectivity monitor's isOffline flow, with its content built from
 * viewModel, context, a cached scope, onClick and the no_internet message.
 */
fun NoInternetBanner(
    viewModel: ZeusAppViewModel,
    onClick: kp.a_2,
    composer: i1.r_2,
    changed: Int
) {
    composer.d0(254872427)
    // viewModel takes bits 2/4 and onClick bits 16/32.
    val dirty = (if (composer.h(viewModel)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
        var scopeValue = composer.P()
        if (scopeValue === i1.m_2.a) {
            // The scope is created once and then reused, so the banner content keeps the same
            // coroutine scope across recompositions.
            scopeValue = i1.b_2.o(composer)
            composer.m0(scopeValue)
        }
        val scope = scopeValue as fs.a0_2
        val message = u3_2.S(R.string.no_internet, composer)
        ig.b_2.a(i1.b_2.n(viewModel.connectivityMonitor.isOffline, composer).value as Boolean,
            q1.c_2.e(-12941283, b1(viewModel, context, scope, onClick, message, 2), composer), composer, 48)
    } else {
        composer.V()
    }
    val restartScope = composer.t()
    if (restartScope != null) {
        restartScope.d = c_2(viewModel, onClick, changed, 1)
    }
}

/**
 * Draws the splash layout: a full-size box, a centered column, the logo at 100f, the "ZEUS" title
 * at 40, the app name at 30, and a progress indicator colored from e0_2.a. index is the function's
 * only change flag.
 */
fun SplashLogo(index: Int, composer: i1.r_2) {
    composer.d0(1639551591)
    // index serves both as the bit 0 source and as the test value. When index is 0 the second
    // argument is false.
    if (composer.S(index and 1, index != 0)) {
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        val boxPolicy = g0.n_2.d(v1.c_2.f, false)
        val boxKey = composer.T
        val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
        val boxLocals = composer.l()
        val boxModifier = v1.a_2.c(composer, fillMaxSize)
        val constructor = u2.j_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = u2.j_2.f
        i1.b_2.C(composer, boxPolicy, setMeasurePolicy)
        val setLocals = u2.j_2.e
        i1.b_2.C(composer, boxLocals, setLocals)
        val setHash = u2.j_2.g
        if (composer.S || composer.P() != boxHash) {
            wk.j_2.m(boxHash, composer, boxHash, setHash)
        }
        val setModifier = u2.j_2.d
        i1.b_2.C(composer, boxModifier, setModifier)
        val boxScopeInstance = androidx.compose.foundation.layout.b_2.a
        val center = v1.c_2.N
        val base = v1.m_2.f
        val columnModifier = boxScopeInstance.a(base, center)
        val centerHorizontally = v1.c_2.W
        val columnPolicy = g0.t_2.a(g0.i_2.c, centerHorizontally, composer, 48)
        val columnKey = composer.T
        val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
        val columnLocals = composer.l()
        val materializedColumn = v1.a_2.c(composer, columnModifier)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        i1.b_2.C(composer, columnPolicy, setMeasurePolicy)
        i1.b_2.C(composer, columnLocals, setLocals)
        if (composer.S || composer.P() != columnHash) {
            wk.j_2.m(columnHash, composer, columnHash, setHash)
        }
        i1.b_2.C(composer, materializedColumn, setModifier)
        com.google.android.gms.internal.play_billing.o1_2.c(
            com.google.ads.interactivemedia.v3.impl.u_2.s(R.drawable.logo, composer, 6), "ZEUS LOGO",
            androidx.compose.foundation.layout.d_2.h(base, 100f).a(HorizontalAlignElement(centerHorizontally)), null,
            null, 0.0f, null, composer, 48, 120)
        val titlePadding = androidx.compose.foundation.layout.a_2.p(base, 0.0f, 12f, 0.0f, 0.0f, 13)
        val bold = j3.k_2.X
        val titleSize = tt.d_2.u(40)
        val white = c2.u_2.f
        // The title has fixed text, while the name below comes from R.string.app_name, so only the
        // second line varies with resources.
        e3_2.b("ZEUS", titlePadding, white, titleSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
            200118, 0, 131024)
        val appName = u3_2.S(R.string.app_name, composer)
        val nameSize = tt.d_2.u(30)
        e3_2.b(appName, androidx.compose.foundation.layout.a_2.p(base, 0.0f, 4f, 0.0f, 30f, 5), white, nameSize,
            bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
        val indicatorColor = (composer.j(e0_2.a) as c0_2).m()
        uo.g0_2.a(null, 0.0f, 0, c2.u_2(indicatorColor), composer, 0, 7)
        composer.p(true)
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // The restart object carries index, with 13 as its second argument.
        scope.d = jf.i_2(index, 13)
    }
}
