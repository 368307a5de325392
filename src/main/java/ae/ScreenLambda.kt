/*
 * Implements one three-argument function type whose invoke picks one of several bodies by
 * switchId: ids 0 to 28 each have a branch, and any other id falls through to a final list-item
 * branch. The values a body needs arrive through target and extra. Each body casts them, and its
 * three call arguments, to the types it expects, so a mismatch throws ClassCastException at the
 * first cast. Most bodies receive a scope, a composer and an int of flag bits, and draw Compose
 * content. Those bodies store click handlers and state objects through composer.P() and
 * composer.m0, and rebuild them only when the i1.m_2.a marker comes back or an input check reports
 * a change. A few bodies do non-UI work instead: setting a font span, adding navigation arguments,
 * handling drag events, and logging slider presses.
 */
package ae

import app.ui.c0_2
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.z2_2

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement

import app.compose.lambdas.f0_2

import c2.q0_2

import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import com.mivodex.zeus.screens.games.TvGame
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2

import app.browser.m0_2
import app.browser.w_2
import app.browser.z_2

import app.ui5.a4_2
import app.ui5.l4
import app.ui5.s0_2
import app.ui5.t3_2
import app.ui5.u5_2
import app.ui5.v2_2

import compose.layout.e1_2
import compose.layout.g1_2
import compose.layout.h1_2
import compose.layout.z0_2

import i1.a1
import i1.i1_2

import app.exoplayer.n0_2

import java.io.File

import app.player.controls.x_2

import app.main.l0_2

import o8.b0_2

import rp.g0_2

import up.d2_2
import up.q1_2
import up.z1_2

/**
 * Three-argument lambda whose body is chosen by [switchId]; [target] and [extra] are the captured values.
 */
class ScreenLambda(
    @JvmField val switchId: Int, @JvmField val target: Any?, @JvmField val extra: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Draws one of three closed-caption icons for the subtitle list in target and the current
     * choice in extra. An empty list draws the disabled icon at half opacity. A non-empty list
     * with a selected subtitle draws the plain icon, and a non-empty list with no selection draws
     * the "off" icon. Each icon's vector is built from path commands the first time it is needed,
     * stored in a static field and reused on every later call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderSubtitleIcon(p1: Any?, p2: Any?, p3: Any?): Any {
        // A non-List target throws here, before any drawing; a null extra is allowed and means no
        // subtitle is selected.
        val subtitles = target as List<*>
        val selectedSubtitle = extra as n0_2?
        p1 as g0.r_2
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear. For
        // example, changed = 16 gives 16 & 0x11 = 16 and passes false, while changed = 17 gives 17
        // and passes true. The same test guards most bodies below, and its else branch calls
        // composer.V().
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // An empty list gives 0.5f, so the disabled icon is drawn at half opacity; any other
            // list gives full opacity.
            val alpha = if (subtitles.isEmpty()) 0.5f else 1.0f
            val modifier = q1_2.e(v1.m_2.f, alpha)
            val noSubtitles = subtitles.isEmpty()
            var icon: i2.f_2?
            if (noSubtitles) {
                // g0_2.c holds the disabled icon for the whole process. It is null only until the
                // first call that finds an empty list, which builds it once.
                icon = g0_2.c
                if (icon == null) {
                    val builder = i2.e_2("Filled.ClosedCaptionDisabled", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = q0_2(c2.u_2.b)
                    val path = i2.g_2()
                    path.k(6.83f, 4.0f)
                    path.g(19.0f)
                    path.f(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
                    path.o(12.0f)
                    path.f(0.0f, 0.05f, -0.01f, 0.1f, -0.02f, 0.16f)
                    path.j(-3.38f, -3.38f)
                    path.e(17.84f, 14.59f, 18.0f, 14.32f, 18.0f, 14.0f)
                    path.o(-1.0f)
                    path.h(-1.5f)
                    path.o(0.5f)
                    path.h(-0.17f)
                    path.j(-1.83f, -1.83f)
                    path.n(10.5f)
                    path.h(2.0f)
                    path.n(11.0f)
                    path.g(18.0f)
                    path.o(-1.0f)
                    path.f(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                    path.h(-3.0f)
                    path.f(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                    path.o(0.17f)
                    path.i(6.83f, 4.0f)
                    path.d()
                    path.k(19.78f, 22.61f)
                    path.i(17.17f, 20.0f)
                    path.g(5.0f)
                    path.f(-1.11f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                    path.n(6.0f)
                    path.f(0.0f, -0.05f, 0.02f, -0.1f, 0.02f, -0.15f)
                    path.i(1.39f, 4.22f)
                    path.j(1.41f, -1.41f)
                    path.j(18.38f, 18.38f)
                    path.i(19.78f, 22.61f)
                    path.d()
                    path.k(11.0f, 13.83f)
                    path.i(10.17f, 13.0f)
                    path.g(9.5f)
                    path.o(0.5f)
                    path.h(-2.0f)
                    path.o(-3.0f)
                    path.h(0.17f)
                    path.i(6.4f, 9.22f)
                    path.e(6.16f, 9.41f, 6.0f, 9.68f, 6.0f, 10.0f)
                    path.o(4.0f)
                    path.f(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                    path.h(3.0f)
                    path.f(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    path.n(13.83f)
                    path.d()
                    // The finished path is added to the builder with a fill made from c2.u_2.b.
                    // builder.b() then produces the icon, which is written back to g0_2.c so the
                    // next call skips the whole block.
                    i2.e_2.a(builder, path.a, fill)
                    icon = builder.b()
                    g0_2.c = icon
                }
            } else {
                if (noSubtitles) {
                    throw a3.e_2(0)
                }
                // A non-null selection picks the plain icon cached in sb.a_2.d; a null selection
                // picks the "off" icon cached in tt.d_2.c. Each of the two is built on its first
                // use in the same way as the disabled icon.
                if (selectedSubtitle != null) {
                    icon = sb.a_2.d
                    if (icon == null) {
                        val builder = i2.e_2("Filled.ClosedCaption", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = q0_2(c2.u_2.b)
                        val path = i2.g_2()
                        path.k(19.0f, 4.0f)
                        path.i(5.0f, 4.0f)
                        path.f(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.o(12.0f)
                        path.f(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.h(14.0f)
                        path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.i(21.0f, 6.0f)
                        path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.d()
                        path.k(11.0f, 11.0f)
                        path.i(9.5f, 11.0f)
                        path.o(-0.5f)
                        path.h(-2.0f)
                        path.o(3.0f)
                        path.h(2.0f)
                        path.i(9.5f, 13.0f)
                        path.i(11.0f, 13.0f)
                        path.o(1.0f)
                        path.f(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                        path.i(7.0f, 15.0f)
                        path.f(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                        path.o(-4.0f)
                        path.f(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                        path.h(3.0f)
                        path.f(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                        path.o(1.0f)
                        path.d()
                        path.k(18.0f, 11.0f)
                        path.h(-1.5f)
                        path.o(-0.5f)
                        path.h(-2.0f)
                        path.o(3.0f)
                        path.h(2.0f)
                        path.i(16.5f, 13.0f)
                        path.i(18.0f, 13.0f)
                        path.o(1.0f)
                        path.f(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                        path.h(-3.0f)
                        path.f(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                        path.o(-4.0f)
                        path.f(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                        path.h(3.0f)
                        path.f(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                        path.o(1.0f)
                        path.d()
                        i2.e_2.a(builder, path.a, fill)
                        icon = builder.b()
                        sb.a_2.d = icon
                    }
                } else {
                    icon = tt.d_2.c
                    if (icon == null) {
                        val builder = i2.e_2("Filled.ClosedCaptionOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = q0_2(c2.u_2.b)
                        val path = i2.g_2()
                        path.k(19.5f, 5.5f)
                        path.o(13.0f)
                        path.h(-15.0f)
                        path.o(-13.0f)
                        path.h(15.0f)
                        path.d()
                        path.k(19.0f, 4.0f)
                        path.i(5.0f, 4.0f)
                        path.f(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.o(12.0f)
                        path.f(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.h(14.0f)
                        path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.i(21.0f, 6.0f)
                        path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.d()
                        path.k(11.0f, 11.0f)
                        path.i(9.5f, 11.0f)
                        path.o(-0.5f)
                        path.h(-2.0f)
                        path.o(3.0f)
                        path.h(2.0f)
                        path.i(9.5f, 13.0f)
                        path.i(11.0f, 13.0f)
                        path.o(1.0f)
                        path.f(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                        path.i(7.0f, 15.0f)
                        path.f(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                        path.o(-4.0f)
                        path.f(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                        path.h(3.0f)
                        path.f(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                        path.o(1.0f)
                        path.d()
                        path.k(18.0f, 11.0f)
                        path.h(-1.5f)
                        path.o(-0.5f)
                        path.h(-2.0f)
                        path.o(3.0f)
                        path.h(2.0f)
                        path.i(16.5f, 13.0f)
                        path.i(18.0f, 13.0f)
                        path.o(1.0f)
                        path.f(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                        path.h(-3.0f)
                        path.f(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                        path.o(-4.0f)
                        path.f(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                        path.h(3.0f)
                        path.f(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                        path.o(1.0f)
                        path.d()
                        i2.e_2.a(builder, path.a, fill)
                        icon = builder.b()
                        tt.d_2.c = icon
                    }
                }
            }
            // The same call draws whichever icon was chosen, passing the alpha modifier, null as
            // the second argument and 0L as the fourth.
            aa.n0_2.b(icon, null, modifier, 0L, composer, 48, 8)
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Draws te.d_2.h with a top padding of 16. Its click action is made by ef.s_2 from the state
     * in target and the callback in extra.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderTopPaddedItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val state = target as m0_2
        val onClick = extra as () -> Unit
        p1 as i0.b_2
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val modifier = androidx.compose.foundation.layout.a_2.p(v1.m_2.f, 0.0f, 16f, 0.0f, 0.0f, 13)
            // Using or instead of || means both composer.h and composer.f run on every pass, even
            // when the first already reports a change.
            val invalid = composer.h(state) or composer.f(onClick)
            var action = composer.P()
            // The action is rebuilt when either input changed or nothing has been stored yet;
            // otherwise the value read through composer.P() is reused.
            if (invalid || action == i1.m_2.a) {
                action = ef.s_2(state, onClick, 4)
                composer.m0(action)
            }
            te.d_2.h(modifier, action as () -> Unit, composer, 6, 0)
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Draws viewModel.D inside a pointer-input modifier whose handler is built from the visibility
     * state in extra. This body has no skip test, so it runs fully on every call.
     */
    private fun renderTouchOverlay(p1: Any?, p2: Any?, p3: Any?): Any {
        val viewModel = target as l0_2
        val visibleState = extra as a1<Any?>
        p1 as x.t_2
        val composer = p2 as i1.r_2
        val content = viewModel.D
        var handler = composer.P()
        // The handler is built only while composer.P() returns the i1.m_2.a marker. Later calls
        // reuse the stored handler even if a different visibleState is passed in.
        if (handler == i1.m_2.a) {
            handler = me.c0_2(visibleState, 0)
            composer.m0(handler)
        }
        // The SuspendPointerInputElement is keyed on Unit, and handler is the stored instance, so
        // the element gets the same key and the same handler on every pass.
        me.k_2.c(content,
            SuspendPointerInputElement(Unit, null, null, handler as PointerInputEventHandler, 6)
                .a(androidx.compose.foundation.layout.d_2.a), composer, 8)
        return Unit
    }

    /**
     * Emits a column, with a top padding of 36 and the d_2.a modifier, holding a 60-unit button
     * and the reload string beneath it. The button's click lambda, made by hf.j_2, carries the tab
     * in target and the callback in extra. No skip test is applied, so the column is emitted on
     * every call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderReloadPrompt(p1: Any?, p2: Any?, p3: Any?): Any {
        val tab = target as pc.d_2
        val onReload = extra as () -> Unit
        p1 as x.t_2
        val composer = p2 as i1.r_2
        val emptyModifier = v1.m_2.f
        // The padding is applied before d_2.a because modifiers take effect in chain order.
        val columnModifier = androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0f, 36f, 0.0f, 0.0f, 13)
            .a(androidx.compose.foundation.layout.d_2.a)
        val alignment = v1.c_2.W
        val columnPolicy = g0.t_2.a(g0.i_2.c, alignment, composer, 48)
        val hash = composer.T
        // Folds the 64-bit value into 32 bits. For hash = 0x0000000100000002, the shift gives 1,
        // the xor gives 0x0000000100000003, and toInt keeps 3.
        val keyHash = (hash xor (hash ushr 32)).toInt()
        val locals = composer.l()
        val materialized = v1.a_2.c(composer, columnModifier)
        val nodeFactory = u2.j_2.b
        // Between composer.f0() and composer.p(true) at the end, the node is created through
        // nodeFactory when composer.S is true and composer.p0() is called otherwise. Then the
        // measure policy, the locals, the key hash and the modifier are passed in that fixed
        // order, and the children follow.
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        i1.b_2.C(composer, columnPolicy, u2.j_2.f)
        i1.b_2.C(composer, locals, u2.j_2.e)
        val setCompositeKeyHash = u2.j_2.g
        // The key hash goes through wk.j_2.m only when composer.S is true or the stored value
        // differs from keyHash, so an unchanged hash is not passed again.
        if (composer.S || composer.P() != keyHash) {
            wk.j_2.m(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        i1.b_2.C(composer, materialized, u2.j_2.d)
        val buttonModifier = androidx.compose.foundation.layout.d_2.h(emptyModifier, 60f)
        // Both checks run on every pass. A new tab or a new reload callback makes the click lambda
        // get rebuilt, so the button never keeps a stale capture.
        val invalid = composer.h(tab) or composer.f(onReload)
        var onClick = composer.P()
        if (invalid || onClick == i1.m_2.a) {
            onClick = hf.j_2(tab, onReload, 3)
            composer.m0(onClick)
        }
        q1_2.c(buttonModifier, onClick as () -> Unit, false, false, false, null, 0L, 0L, null, false, 0L, null, mf.a_2.e,
            composer, 6, 24576, 16380)
        // The text style combines the typography field g with the color taken from the e0_2 local,
        // passing 16777214 as the final argument.
        val reloadText = u3_2.S(R.string.reload, composer)
        val reloadStyle = f3.m0_2.a((composer.j(g3_2.a) as f3_2).g, (composer.j(aa.e0_2.a) as c0_2).k(), 0L, null, null,
            null, 0L, 0L, null, null, 16777214)
        e3_2.b(reloadText, androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0f, 16f, 0.0f, 0.0f, 13), 0L, 0L,
            null, 0L, null, 0L, 0, false, 0, 0, null, reloadStyle, composer, 48, 0, 65532)
        // Closes the column opened above; the button and the text must stay between the two calls.
        composer.p(true)
        return Unit
    }

    /**
     * Draws an item whose click sets a stored flag and, while that flag is true, draws mf.a_2.b
     * with the tab's URI and two values from the view model. The flag starts as false, and the
     * state object holding it is created once, on the first pass.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderDialogToggleItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val tab = target as pc.d_2
        val viewModel = extra as l0_2
        p1 as i0.b_2
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            var dialogState = composer.P()
            val empty = i1.m_2.a
            // The state object is created only when the marker comes back, so toggling it does not
            // reset it on later passes.
            if (dialogState == empty) {
                dialogState = i1.b_2.x(java.lang.Boolean.FALSE)
                composer.m0(dialogState)
            }
            val showDialog = dialogState as a1<Any?>
            var onShow = composer.P()
            // Both the show and dismiss lambdas are made by gg.i_2 around the same state and
            // differ only in the final argument, 19 or 20. Both are built once and never rebuilt.
            if (onShow == empty) {
                onShow = gg.i_2(showDialog, 19)
                composer.m0(onShow)
            }
            z1_2.d(onShow as () -> Unit, false, mf.a_2.b, null, null, mf.a_2.c, mf.a_2.d, 0.0f, 0.0f, 0L, 0L, 0L, 0L, 0L,
                0L, 0.0f, null, false, 0.0f, 0L, composer, 14156166, 0, 4194106)
            // Each branch passes its own number to composer.b0 and then calls composer.p(false),
            // so the calls stay paired whichever branch runs.
            if (showDialog.getValue() as Boolean) {
                composer.b0(-523939996)
                // The URI is read from tab.i.q each time the dialog branch runs and may be null.
                val uri = tab.i.q.getValue() as Uri?
                var onDismiss = composer.P()
                if (onDismiss == empty) {
                    onDismiss = gg.i_2(showDialog, 20)
                    composer.m0(onDismiss)
                }
                mf.a_2.b(uri, viewModel.l_2, viewModel.h, onDismiss as () -> Unit, composer, 3648)
                composer.p(false)
            } else {
                composer.b0(-523553674)
                composer.p(false)
            }
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Resolves a typeface from the font settings of a span style and applies it to the range of
     * target's Spannable given by start and end. extra supplies the font loader whose resolver
     * does the lookup.
     */
    private fun applyFontSpan(p1: Any?, p2: Any?, p3: Any?): Any {
        val spannable = target as Spannable
        val fontLoader = extra as x_2
        val spanStyle = p1 as f3.e0_2
        val start = p2 as Int
        val end = p3 as Int
        val fontFamily = spanStyle.f
        val weight = spanStyle.c
        // Missing settings are replaced by defaults: j3.k_2.U for the weight, 0 for the style and
        // 65535 for the synthesis. So a span style with only a family set resolves with those
        // three values.
        val fontWeight = weight ?: j3.k_2.U
        val style = spanStyle.d
        val fontStyle = style?.a ?: 0
        val synthesis = spanStyle.e
        val fontSynthesis = synthesis?.a ?: 65535
        val resolver = fontLoader.i as n3.c_2
        // The resolver held in the loader's i field is cast to n3.c_2, and its N field to j3.e_2.
        // A loader with any other types throws ClassCastException here.
        val resolved = (resolver.N as j3.e_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
        val typeface: Typeface
        // A j3.r_2 result carries the typeface directly in f. Any other result is wrapped in a
        // gl.a_2 together with the previous value of resolver.S, and the holder's M supplies the
        // typeface.
        if (resolved !is j3.r_2) {
            // Keep the resolved result referenced so it is not collected
            val previous = resolver.S
            val holder = gl.a_2(resolved, previous)
            resolver.S = holder
            typeface = holder.M as Typeface
        } else {
            typeface = resolved.f as Typeface
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the range
        // does not take on the typeface.
        spannable.setSpan(i3.b_2(1, typeface), start, end, 33)
        return Unit
    }

    /**
     * Emits a row padded by the z0_2 in target and hands the row's content to the three-argument
     * lambda in extra. The Boolean first argument is only type-checked and then ignored.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderPaddedRow(p1: Any?, p2: Any?, p3: Any?): Any {
        val padding = target as z0_2
        val content = extra as (Any?, Any?, Any?) -> Any?
        p1 as Boolean
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // The padding is the only modifier on the row, and the row's alignment comes from
            // v1.c_2.T.
            val rowModifier = androidx.compose.foundation.layout.a_2.k(v1.m_2.f, padding)
            val alignment = v1.c_2.T
            val rowPolicy = e1_2.a(g0.i_2.a, alignment, composer, 48)
            val hash = composer.T
            val keyHash = (hash xor (hash ushr 32)).toInt()
            val locals = composer.l()
            val materialized = v1.a_2.c(composer, rowModifier)
            val nodeFactory = u2.j_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, rowPolicy, u2.j_2.f)
            i1.b_2.C(composer, locals, u2.j_2.e)
            val setCompositeKeyHash = u2.j_2.g
            if (composer.S || composer.P() != keyHash) {
                wk.j_2.m(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            i1.b_2.C(composer, materialized, u2.j_2.d)
            // The content lambda receives h1_2.a as its scope, together with the composer and the
            // flag value 6.
            content.invoke(h1_2.a, composer, 6)
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Sets up an effect and a disposable, both built from the panel state in target, and then
     * draws sb.a_2.c with the web-view video controller of the player view in extra. The scope
     * argument p1 is used to align that content.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderPlayerBottomPanel(p1: Any?, p2: Any?, p3: Any?): Any {
        val panelState = target as zd.g_2
        val playerView = extra as pc.p_2
        val scope = p1 as g0.r_2
        val composer = p2 as i1.r_2
        var changed = p3 as Int
        // When bits 1 and 2 of changed are both clear, one of them is set from the scope check: 4
        // if composer.f(scope) is true, else 2. For example, changed = 1 becomes 5 or 3.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.f(scope)) 4 else 2
        }
        // This test uses the mask 0x13 and the value 18 and therefore also looks at bit 1. For
        // example, changed = 18 gives false, and changed = 5 gives 5, which is true.
        val shouldRender = composer.S(changed and 1, (changed and 0x13) != 18)
        if (shouldRender) {
            // The effect lambda and the disposable lambda are each rebuilt when
            // composer.h(panelState) reports a change. Both are keyed on Unit in the calls that
            // follow.
            val invalidEffect = composer.h(panelState)
            var effect = composer.P()
            val empty = i1.m_2.a
            if (invalidEffect || effect == empty) {
                effect = pf.d_2(panelState, null, 0)
                composer.m0(effect)
            }
            // The effect is registered before the disposable and before the panel content is
            // drawn, and that order is kept on every pass.
            i1.b_2.g(composer, Unit, effect as (Any?, Any?) -> Any?)
            val invalidDisposable = composer.h(panelState)
            var disposable = composer.P()
            if (invalidDisposable || disposable == empty) {
                disposable = z_2(panelState, 1)
                composer.m0(disposable)
            }
            i1.b_2.e(Unit, disposable as (Any?) -> Any?, composer)
            // The content is aligned inside the caller's scope using v1.c_2.N, and the controller
            // is fetched from the player view on each pass.
            sb.a_2.c(scope.a(v1.m_2.f, v1.c_2.N), playerView.getWebViewVideoController(), composer, 64)
            return Unit
        }
        composer.V()
        return Unit
    }

    /**
     * Adds one navigation argument, named p2 at position p1, to the builder in extra. The values
     * are taken from the map in target. The result is either a single "/"-joined path segment or
     * repeated query entries.
     */
    private fun appendNavArgument(p1: Any?, p2: Any?, p3: Any?): Any {
        val argValues = target as Map<*, *>
        val builder = extra as ra.n_2
        val index = p1 as Int
        val argName = p2 as String
        val navType = p3 as o8.i0_2
        // A name missing from the map throws NullPointerException, and a value that is not a List
        // throws ClassCastException.
        val values = argValues[argName]!! as List<*>
        // The path kind is chosen only when the type is not o8.e_2 and the builder's descriptor
        // returns false from j for this index. Any other case is treated as a query argument.
        val ordinal = (if (navType !is o8.e_2 && !(builder.i as ct.a_2).getDescriptor().j(index)) s8.f_2.PATH
        else s8.f_2.QUERY).ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw a3.e_2(0)
            }
            // The query branch calls builder.g once per value, so ["a", "b"] adds the name twice.
            // An empty list adds nothing.
            for (value in values) {
                builder.g(argName, value as String)
            }
        } else {
            // The path branch needs exactly one value. Both [] and ["1", "2"] throw
            // IllegalArgumentException reporting the count that was found.
            if (values.size != 1) {
                val message = ef.c0_2.z("Expected one value for argument ", argName, ", found ").append(values.size)
                    .append("values instead.").toString()
                throw IllegalArgumentException(message.toString())
            }
            val value = vo.o_2.P(values) as String
            // Appends the single value after a slash. For example, builder.M of "/items" with the
            // value "42" becomes "/items/42".
            builder.M = (builder.M as String) + "/" + value
        }
        return Unit
    }

    /**
     * Shows the file from target through wa.j_2.a, filling the d_2.c modifier. A close button is
     * placed at v1.c_2.z in the caller's scope and calls the callback from extra through kf.g_2.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderFilePreviewDialog(p1: Any?, p2: Any?, p3: Any?): Any {
        val file = target as File
        val onClose = extra as () -> Unit
        val scope = p1 as g0.r_2
        val composer = p2 as i1.r_2
        var changed = p3 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.f(scope)) 4 else 2
        }
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            // The file preview is emitted before the button, so the button is drawn after it.
            wa.j_2.a(file, null, androidx.compose.foundation.layout.d_2.c, null, null, composer, 432, 2040)
            val alignment = v1.c_2.z
            val buttonModifier = scope.a(v1.m_2.f, alignment)
            val closeIcon = ri.f_2.X()
            val invalid = composer.f(onClose)
            var onClick = composer.P()
            if (invalid || onClick == i1.m_2.a) {
                // The click lambda depends only on onClose, so changing the file does not rebuild
                // it.
                onClick = kf.g_2(4, onClose)
                composer.m0(onClick)
            }
            mp.a_2.g(buttonModifier, onClick as () -> Unit, closeIcon, false, false, true, null, null, 0L, composer,
                196608, 472)
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Shows the current values of the IP and country states as two lines of text, with a 12-unit
     * spacer after them. Below the spacer, either a 24-unit v2_2.a or the icon from g0_2.W() is
     * drawn.
     */
    private fun renderIpInfo(p1: Any?, p2: Any?, p3: Any?): Any {
        val ipState = target as a1<Any?>
        val countryState = extra as a1<Any?>
        p1 as g1_2
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val ip = ipState.getValue()
            val country = countryState.getValue()
            e3_2.b("IP: " + ip + "\nCountry: " + country, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
            val emptyModifier = v1.m_2.f
            g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.l(emptyModifier, 12f))
            // Only the exact string "..." selects v2_2.a; any other value, including null, shows
            // the icon.
            if (ipState.getValue() == "...") {
                composer.b0(-473267327)
                v2_2.a(androidx.compose.foundation.layout.d_2.h(emptyModifier, 24f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                composer.p(false)
            } else {
                composer.b0(-473150891)
                aa.n0_2.b(g0_2.W(), null, null, 0L, composer, 48, 12)
                composer.p(false)
            }
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Turns the game returned by vo.o_2.R(gamesState.a) into a copy that opens a page with query
     * parameters and draws it as a 200 by 140 card with 8 units of padding. Clicking the card
     * passes the view model and the new game to sc.e_2.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderInterstitialGame(p1: Any?, p2: Any?, p3: Any?): Any {
        val gamesState = target as tf.h_2
        val viewModel = extra as l0_2
        p1 as j0.h_2
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // When the lookup returns null, nothing is drawn and no click lambda is stored.
            val game = vo.o_2.R(gamesState.a) as TvGame?
            if (game != null) {
                // The query carries the game's e() value as url, its d() value as title, and an
                // empty message.
                val builder = Uri.parse("https://interstitial.example/tv/interstitial.html").buildUpon()
                    .appendQueryParameter("url", game.e()).appendQueryParameter("title", game.d())
                    .appendQueryParameter("message", "")
                val image = game.c()
                // A null image becomes an empty parameter rather than being left out. The rate
                // limit is fixed at 10, and avodId is fixed as well.
                val uri = builder.appendQueryParameter("image", image ?: "")
                    .appendQueryParameter("rateLimit", "10").appendQueryParameter("avodId", "AVOD_ID_PLACEHOLDER").build()
                val url = uri.toString()
                // The copy keeps the original game's other values, and its title gets "
                // (Interstitial)" added. For example, "Chess" becomes "Chess (Interstitial)".
                val interstitialGame = TvGame.a(game, p4.d_2.A(game.d(), " (Interstitial)"), url, null, 21)
                val cardModifier = androidx.compose.foundation.layout.d_2.i(
                    androidx.compose.foundation.layout.a_2.l(v1.m_2.f, 8f), 200f, 140f)
                // A new TvGame is made on every pass. So the composer.f(interstitialGame) check
                // decides whether the stored click lambda can be reused.
                val invalid = composer.h(viewModel) or composer.f(interstitialGame)
                var onClick = composer.P()
                if (invalid || onClick == i1.m_2.a) {
                    onClick = sc.e_2(10, viewModel, interstitialGame)
                    composer.m0(onClick)
                }
                tf.a_2.a(interstitialGame, cardModifier, onClick as () -> Unit, composer, 48)
            }
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Shows a delete-all button with an icon and the delete_all string, but only while the
     * collection in downloads.g is not empty. Clicking it goes through se.a_2 with the dialog
     * state in extra.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderDeleteAllHeader(p1: Any?, p2: Any?, p3: Any?): Any {
        val downloads = target as pe.g_2
        val showDeleteAllDialog = extra as a1<Any?>
        p1 as g1_2
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // The collection is read on each pass, so the button shows up and disappears as
            // downloads are added or removed.
            if (!(downloads.g.getValue() as Collection<*>).isEmpty()) {
                composer.b0(775173416)
                val deleteIcon = x4_2.q()
                val deleteAllText = u3_2.S(R.string.delete_all, composer)
                var onClick = composer.P()
                // The click lambda is built only once, so a different showDeleteAllDialog passed
                // on a later call is not captured.
                if (onClick == i1.m_2.a) {
                    onClick = se.a_2(showDeleteAllDialog, 14)
                    composer.m0(onClick)
                }
                m2.c_2.e(v1.m_2.f, onClick as () -> Unit, null, deleteAllText, false, deleteIcon, 0L, 0L, composer, 54, 212)
                composer.p(false)
            } else {
                composer.b0(775545044)
                composer.p(false)
            }
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Emits a column with one z1_2.d item per ve.a_2 entry in target. Each item has a click lambda
     * made by sc.e_2 from that entry and the callback in extra.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderOptionList(p1: Any?, p2: Any?, p3: Any?): Any {
        val options = target as List<*>
        val onSelected = extra as () -> Unit
        p1 as g0.r_2
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val columnPolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
            val hash = composer.T
            val keyHash = (hash xor (hash ushr 32)).toInt()
            val locals = composer.l()
            val materialized = v1.a_2.c(composer, v1.m_2.f)
            val nodeFactory = u2.j_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, columnPolicy, u2.j_2.f)
            i1.b_2.C(composer, locals, u2.j_2.e)
            val setCompositeKeyHash = u2.j_2.g
            if (composer.S || composer.P() != keyHash) {
                wk.j_2.m(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            i1.b_2.C(composer, materialized, u2.j_2.d)
            composer.b0(-528984843)
            var index = 0
            // index counts the entries, and nextIndex is computed before the body so the counter
            // still moves on after each item.
            for (entry in options) {
                val nextIndex = index + 1
                val option = entry as ve.a_2
                // Only the entry at index 0 is passed true for the selected flag, whatever the
                // callback does. With three entries, the flags are true, false, false.
                val selected = index == 0
                val color = c2.u_2.b
                val itemModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.a,
                    0.0f, 0.0f, 0.0f, 8f, 7)
                // The check includes the option, so each entry keeps a click lambda of its own; a
                // non-ve.a_2 entry throws before this point.
                val invalid = composer.f(option) or composer.f(onSelected)
                var onClick = composer.P()
                if (invalid || onClick == i1.m_2.a) {
                    onClick = sc.e_2(15, option, onSelected)
                    composer.m0(onClick)
                }
                z1_2.d(onClick as () -> Unit, selected, q1.c_2.e(-334573486, ve.i_2(option, 0), composer), itemModifier,
                    null, q1.c_2.e(-334573486, ve.i_2(option, 1), composer), null, 0.0f, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    color, 0.0f, null, false, 0.0f, 0L, composer, 1576320, 1572864, 4128688)
                index = nextIndex
            }
            // The first call closes the b0 group opened before the loop, and the second closes the
            // column.
            composer.p(false)
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Draws tf.a_2.c with the view model from target, the callback from extra and a padding
     * modifier. The check on changed is the same as in the other bodies.
     */
    private fun renderGamesHeaderItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val viewModel = target as l0_2
        val onClick = extra as () -> Unit
        p1 as i0.b_2
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            tf.a_2.c(48, composer, onClick, viewModel,
                androidx.compose.foundation.layout.a_2.n(v1.m_2.f, 0.0f, 16f, 1))
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Picks the body for switchId. For every id, p1 is the first argument: a scope, a flag or an
     * event, depending on the body. The composer or second value comes in p2 and the flag bits or
     * third value in p3. Every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // emptyModifier and the i1.m_2.a marker are read once here and shared by the inline
        // branches below.
        val emptyModifier = v1.m_2.f
        val empty = i1.m_2.a
        return when (switchId) {
            0 -> {
                val icon = target as i2.f_2
                val item = extra as vc.d_2
                p1 as g1_2
                val composer = p2 as i1.r_2
                val changed = p3 as Int
                // Branch 0 draws the icon from target, an 8-unit spacer and the text "Download "
                // followed by item.b. For example, "clip.mp4" gives "Download clip.mp4".
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    s0_2.b(icon, null, null, 0L, composer, 54, 12)
                    g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.l(emptyModifier, 8f))
                    u5_2.a(a0.p_2.o("Download ", item.b), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 262142)
                } else {
                    composer.V()
                }
                Unit
            }
            1 -> {
                val onPlay = target as (Any?) -> Any?
                val onDismiss = extra as () -> Unit
                p1 as g0.r_2
                val composer = p2 as i1.r_2
                val changed = p3 as Int
                // Branch 1 builds a fixed list of five sample videos, each with a stream link, an
                // optional page link, an optional image and a title. The list is passed through
                // h_2 to tt.l.f as the content of a list.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    var samples = composer.P()
                    // The sample list is built only while the marker comes back, so it is created
                    // once and kept across passes.
                    if (samples == empty) {
                        samples = d2_2.n(arrayOf(
                            VideoInfo("https://demo.unified-streaming.com/k8s/features/stable/video/tears-of-steel/tears-of-steel.ism/.m3u8",
                                "https://example.com",
                                "https://upload.wikimedia.org/wikipedia/commons/thumb/1/18/Tears_of_Steel_frame_01_2a.jpg/2560px-Tears_of_Steel_frame_01_2a.jpg",
                                "Tears of Steel"),
                            VideoInfo("https://test-streams.mux.dev/x36xhzz/x36xhzz.m3u8", null, null,
                                "Big Buck Bunny"),
                            VideoInfo("https://streams.example/hls-test-streams/test-vtt/playlist.m3u8",
                                "https://example.com",
                                "https://upload.wikimedia.org/wikipedia/en/thumb/1/1d/Countdown_titles_2012.png/250px-Countdown_titles_2012.png",
                                "Countdown with subtitles"),
                            VideoInfo("https://www.learningcontainer.com/wp-content/uploads/2020/02/Kalimba.mp3",
                                null, null, "Kalimba (mp3)"),
                            VideoInfo("http://203.0.113.10:13948/video/index.m3u8", null, null,
                                "HLS with 20s read delay for 6th segment")))
                        composer.m0(samples)
                    }
                    val videos = samples as List<*>
                    // The item content is rebuilt when the list or either callback changes. It
                    // captures the play callback from target and the dismiss callback from extra.
                    val invalid = composer.h(videos) or composer.f(onPlay) or composer.f(onDismiss)
                    var itemsContent = composer.P()
                    if (invalid || itemsContent == empty) {
                        itemsContent = h_2(videos, onPlay, onDismiss, 1)
                        composer.m0(itemsContent)
                    }
                    tt.l.f(null, null, null, null, null, null, false, itemsContent as (Any?) -> Any?, composer, 0, 255)
                } else {
                    composer.V()
                }
                Unit
            }
            2 -> {
                val article = target as bg.e_2
                val source = extra as String
                p1 as Boolean
                val composer = p2 as i1.r_2
                val changed = p3 as Int
                // Branch 2 emits a row for an article. Its first part is a column with weight 0.6
                // holding the source line, the title and the optional description and footer. Its
                // second part is an image with weight 0.4 and height 260, drawn only when
                // article.e is set.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val fillModifier = androidx.compose.foundation.layout.d_2.a
                    // Row node
                    val rowPolicy = e1_2.a(g0.i_2.a, v1.c_2.S, composer, 0)
                    val rowHash = composer.T
                    val rowKeyHash = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocals = composer.l()
                    val rowMaterialized = v1.a_2.c(composer, fillModifier)
                    val nodeFactory = u2.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = u2.j_2.f
                    i1.b_2.C(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = u2.j_2.e
                    i1.b_2.C(composer, rowLocals, setLocals)
                    val setCompositeKeyHash = u2.j_2.g
                    if (composer.S || composer.P() != rowKeyHash) {
                        wk.j_2.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = u2.j_2.d
                    i1.b_2.C(composer, rowMaterialized, setModifier)
                    val textWeight = 0.6f
                    if (!(0.6f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight is limited to Float.MAX_VALUE, and the true argument asks the
                    // column to fill its share of the row.
                    val weightElement = LayoutWeightElement(if (0.6f > Float.MAX_VALUE) Float.MAX_VALUE else textWeight, true)
                    val verticalPadding = 18f
                    val horizontalPadding = 16f
                    // The column gets 16 units of horizontal padding and 18 units of vertical
                    // padding around its text.
                    val columnModifier = androidx.compose.foundation.layout.a_2.o(weightElement, horizontalPadding,
                        verticalPadding, horizontalPadding, verticalPadding)
                    // Column node with the text
                    val columnPolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                    val columnHash = composer.T
                    val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnMaterialized = v1.a_2.c(composer, columnModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, columnPolicy, setMeasurePolicy)
                    i1.b_2.C(composer, columnLocals, setLocals)
                    if (composer.S || composer.P() != columnKeyHash) {
                        wk.j_2.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.C(composer, columnMaterialized, setModifier)
                    // The source line from extra is drawn first, and the title is drawn 4 units
                    // below it in the typography g style, with j3.k_2.P passed as its weight.
                    ag.a_2.a(null, source, composer, 48)
                    val plainModifier = v1.m_2.f
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(plainModifier, 0.0f, 4f, 0.0f, 0.0f, 13)
                    val title = article.a
                    val typographyLocal = g3_2.a
                    e3_2.b(title, titleModifier, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, null,
                        f3.m0_2.a((composer.j(typographyLocal) as f3_2).g, 0L, 0L, j3.k_2.P, null, null, 0L, 0L, null,
                            null, 16777211), composer, 48, 3120, 55292)
                    // A null description skips this block. A non-null one is shown only when the
                    // check on its first part passes, with a top padding of 16 and the typography
                    // style k.
                    val description = article.b
                    if (description == null) {
                        composer.b0(239454397)
                        composer.p(false)
                    } else {
                        composer.b0(239454398)
                        // Descriptions that start out as markup are not shown
                        if (!cs.o_2.Z(cs.o_2.N0(100, description), "<", false)) {
                            composer.b0(-123432699)
                            val descriptionModifier = androidx.compose.foundation.layout.a_2.p(plainModifier, 0.0f,
                                horizontalPadding, 0.0f, 0.0f, 13)
                            e3_2.b(article.b, descriptionModifier, 0L, 0L, null, 0L, null, 0L, 2, false, 6, 0, null,
                                (composer.j(typographyLocal) as f3_2).k, composer, 48, 3120, 55292)
                            composer.p(false)
                        } else {
                            composer.b0(-123092784)
                            composer.p(false)
                        }
                        composer.p(false)
                    }
                    // The footer is drawn in style l_2 only when article.f is not null, 2 units
                    // below the text above it.
                    val footer = article.f
                    if (footer == null) {
                        composer.b0(239971384)
                        composer.p(false)
                    } else {
                        composer.b0(239971385)
                        e3_2.b(footer, androidx.compose.foundation.layout.a_2.p(plainModifier, 0.0f, 2f, 0.0f, 0.0f, 13),
                            0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, (composer.j(typographyLocal) as f3_2).l_2,
                            composer, 48, 3072, 57340)
                        composer.p(false)
                    }
                    // Closes the text column; the image below belongs to the outer row.
                    composer.p(true)
                    if (article.e != null) {
                        composer.b0(-454387660)
                        val imageUrl = article.e
                        if (!(0.4f > 0.0)) {
                            h0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The image call gets the URL, a modifier with weight 0.4 and height 260,
                        // and s2.k_2.a.
                        wa.j_2.a(imageUrl, null,
                            androidx.compose.foundation.layout.d_2.c(LayoutWeightElement(if (0.4f > Float.MAX_VALUE)
                                Float.MAX_VALUE else 0.4f, true), 260f), null, s2.k_2.a, composer,
                            1572912, 1976)
                        composer.p(false)
                    } else {
                        composer.b0(-454093160)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            3 -> {
                val dragNode = target as c0.g0_2
                val velocityTracker = extra as aj.n_2
                val change = p1 as o2.v_2
                val previousChange = p2 as o2.v_2
                val offset = p3 as b2.b_2
                // Branch 3 handles one drag event for the node in target. It clears g0 first, then
                // asks a0_3 whether to take the change. When it does, the velocity tracker is
                // updated and the movement is sent to the node's channel.
                dragNode.g0 = 0L
                if (dragNode.a0_3.invoke(change) as Boolean) {
                    // The first accepted change creates the channel if it is missing and sets f0
                    // before starting f0_2. Later changes skip this block while f0 stays true.
                    if (!dragNode.f0) {
                        if (dragNode.d0 == null) {
                            // The channel is made with Int.MAX_VALUE as its capacity argument, so
                            // sends through trySend are not expected to block.
                            dragNode.d0 = mp.a_2.b(Int.MAX_VALUE, 6, null)
                        }
                        dragNode.f0 = true
                        fs.c0_2.C(dragNode.o0(), null, null, f0_2(dragNode, null), 3)
                    }
                    // The velocity tracker gets the change before the delta is sent, so it has
                    // seen every position that has been sent.
                    a.a_2.l(velocityTracker, change, 0L)
                    // The delta is computed with b2.b_2.e from the previous change's c value and
                    // the a value of the offset in p3.
                    val delta = b2.b_2.e(previousChange.c, offset.a)
                    val channel = dragNode.d0
                    // trySend does not suspend, and the safe call sends nothing when d0 is null.
                    channel?.trySend_JP2dKIU(c0.q_2(delta))
                }
                Unit
            }
            4 -> {
                val category = target as uc.b_2
                val menuState = extra as a1<Any?>
                p1 as i0.b_2
                val composer = p2 as i1.r_2
                val changed = p3 as Int
                // Branch 4 emits a row with 12 units of bottom padding, holding the category icon
                // at size 40, its title and a weighted spacer. Last in the row is a button whose
                // click lambda is built from the menu state.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val alignment = v1.c_2.T
                    val arrangement = g0.i_2.a
                    val plainModifier = v1.m_2.f
                    val rowModifier = androidx.compose.foundation.layout.a_2.p(plainModifier, 0.0f, 0.0f, 0.0f, 12f, 7)
                    val rowPolicy = e1_2.a(arrangement, alignment, composer, 54)
                    val hash = composer.T
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = v1.a_2.c(composer, rowModifier)
                    val nodeFactory = u2.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, rowPolicy, u2.j_2.f)
                    i1.b_2.C(composer, locals, u2.j_2.e)
                    val setCompositeKeyHash = u2.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        wk.j_2.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    i1.b_2.C(composer, materialized, u2.j_2.d)
                    // df.c_2.f supplies the icon for the category in target, and bf.q_2.f supplies
                    // the title text. Both are drawn in the same color, c2.u_2.f.
                    val icon = df.c_2.f(category)
                    val iconModifier = androidx.compose.foundation.layout.d_2.h(plainModifier, 40f)
                    val contentColor = c2.u_2.f
                    aa.n0_2.b(icon, null, iconModifier, contentColor, composer, 3504, 0)
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(plainModifier, 10f, 0.0f, 0.0f, 0.0f, 14)
                    e3_2.b(bf.q_2.f(category, composer), titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        f3.m0_2.a((composer.j(g3_2.a) as f3_2).e, contentColor, 0L, null, null, null, 0L, 0L, null,
                            null, 16777214), composer, 48, 0, 65532)
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight-1 spacer takes the space left in the row, which pushes the button
                    // to the far end.
                    g0.d_2.d(composer, LayoutWeightElement(1.0f, true))
                    // The click lambda is built once, from the menu state passed on the first
                    // pass.
                    var onClick = composer.P()
                    if (onClick == empty) {
                        onClick = ag.e_2(menuState, 15)
                        composer.m0(onClick)
                    }
                    q1_2.c(null, onClick as () -> Unit, false, false, false, null, 0L, 0L, null, false, 0L, null,
                        df.c_2.a_3, composer, 48, 24576, 16381)
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            // Branches 5, 12, 14 and 15 construct a new helper object on each call and pass all
            // three arguments on to it.
            5 -> KeyboardNoticeContent(target as Context, extra as a1<Any?>).invoke(p1, p2, p3)
            6 -> renderSubtitleIcon(p1, p2, p3)
            7 -> {
                // Branch 7 emits a box holding one text of size 16. The text is the selected
                // entry's label, or "Auto " followed by the string in extra when nothing is
                // selected.
                val playerState = target as ie.v0_2
                val autoLabel = extra as String
                p1 as g1_2
                val composer = p2 as i1.r_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val fillModifier = androidx.compose.foundation.layout.d_2.b
                    val boxPolicy = g0.n_2.d(v1.c_2.N, false)
                    val hash = composer.T
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.l()
                    val materialized = v1.a_2.c(composer, fillModifier)
                    val nodeFactory = u2.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, boxPolicy, u2.j_2.f)
                    i1.b_2.C(composer, locals, u2.j_2.e)
                    val setCompositeKeyHash = u2.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        wk.j_2.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    i1.b_2.C(composer, materialized, u2.j_2.d)
                    // The selection is read from playerState.k each time, and a null value means
                    // automatic choice.
                    val selected = playerState.k.getValue() as ie.e_2?
                    val label: String
                    if (selected != null) {
                        val resolution = selected.a
                        label = resolution.a(false)
                    } else {
                        // With no selection and autoLabel "720p", the text reads "Auto 720p".
                        label = a0.p_2.o("Auto ", autoLabel)
                    }
                    e3_2.b(label, null, 0L, tt.d_2.u(16), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                        0, 131062)
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            8 -> {
                val playerState = target as gd.c_2
                val onDismiss = extra as () -> Unit
                p1 as g0.r_2
                val composer = p2 as i1.r_2
                val changed = p3 as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Branch 8 emits a column holding a title string and one item per entry of
                    // ie.p_2.M. The entry equal to playerState.A's current value is marked
                    // selected, and clicking an item goes through j_2 with the player state, that
                    // step and the dismiss callback.
                    val columnPolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                    val hash = composer.T
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val locals = composer.l()
                    val plainModifier = v1.m_2.f
                    val materialized = v1.a_2.c(composer, plainModifier)
                    val nodeFactory = u2.j_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, columnPolicy, u2.j_2.f)
                    i1.b_2.C(composer, locals, u2.j_2.e)
                    val setCompositeKeyHash = u2.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        wk.j_2.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    i1.b_2.C(composer, materialized, u2.j_2.d)
                    val title = u3_2.S(R.string.video_player_default_seek_step, composer)
                    val titleStyle = (composer.j(g3_2.a) as f3_2).h
                    e3_2.b(title, androidx.compose.foundation.layout.a_2.p(plainModifier, 0.0f, 0.0f, 0.0f, 8f, 7), 0L,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532)
                    composer.b0(1761749363)
                    for (step in ie.p_2.M as Iterable<ie.p_2>) {
                        // The value in playerState.A is read on every loop pass, so exactly the
                        // entries equal to it are marked selected.
                        val selected = step == (playerState.A.M as i1_2).getValue()
                        val fillModifier = androidx.compose.foundation.layout.d_2.a
                        // The step's ordinal is part of the check, so each step has a click lambda
                        // of its own, capturing the right step.
                        val invalid = composer.h(playerState) or composer.d(step.ordinal) or composer.f(onDismiss)
                        var onClick = composer.P()
                        if (invalid || onClick == empty) {
                            onClick = j_2(playerState, step, onDismiss, 16)
                            composer.m0(onClick)
                        }
                        m2.c_2.f(fillModifier, onClick as () -> Unit, null, false, selected, c2.u_2.b,
                            q1.c_2.e(-1070841607, c0.t_2(6, step), composer), composer, 1769478, 12)
                    }
                    // Closes the b0 group opened before the loop, and then the column itself.
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            9 -> {
                val onPressed = target as (Any?, Any?) -> Any?
                val onReleased = extra as (Any?, Any?) -> Any?
                val pressed = p1 as Boolean
                val dragging = p2 as Boolean
                val time = p3 as Long
                // Branch 9 logs every press event with its three values and then calls exactly one
                // of the two callbacks. It passes on only the dragging flag and the time; the
                // pressed flag itself is not passed to either callback.
                aj.c0_2.d("ProgressBarSlider",
                    "ProgressBarSlider: onPressTime: " + pressed + ", " + dragging + ", " + time,
                    null)
                // A true pressed value goes to the callback in target, and false goes to the one
                // in extra. For example, (false, true, 1500L) calls onReleased with true and
                // 1500L.
                if (pressed) {
                    onPressed.invoke(p2, p3)
                } else {
                    onReleased.invoke(p2, p3)
                }
                Unit
            }
            10 -> {
                val expandedState = target as a1<Any?>
                val sliderColors = extra as t3_2
                val sliderPositions = p1 as l4
                val composer = p2 as i1.r_2
                var changed = p3 as Int
                // When bits 1 and 2 of changed are clear, bit 3 chooses which check is applied to
                // sliderPositions: composer.h when it is set, composer.f when it is not. A true
                // result adds 4, otherwise 2. For example, changed = 8 with a true h check becomes
                // 12.
                if ((changed and 6) == 0) {
                    changed = changed or if (if ((changed and 8) == 0) composer.f(sliderPositions)
                    else composer.h(sliderPositions)) 4 else 2
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val sliderDefaults = a4_2.a
                    // The track is 8 units high while the expanded state is true and 4 units
                    // otherwise. The expanded flag itself is passed on as well.
                    val trackModifier = androidx.compose.foundation.layout.d_2.c(emptyModifier,
                        if (expandedState.getValue() as Boolean) 8f else 4f)
                    val expanded = expandedState.getValue() as Boolean
                    val zeroSize = 0f
                    // The stop-indicator and tick lambdas are stored once and reused unchanged.
                    var drawStopIndicator = composer.P()
                    if (drawStopIndicator == empty) {
                        drawStopIndicator = g0.b_2(25)
                        composer.m0(drawStopIndicator)
                    }
                    var drawTick = composer.P()
                    if (drawTick == empty) {
                        drawTick = je.t_2.f
                        composer.m0(drawTick)
                    }
                    // Both size arguments are zero. The final flags keep bits 1 to 3 of changed,
                    // which carry the position check result forward.
                    sliderDefaults.b(sliderPositions, trackModifier, expanded, sliderColors,
                        drawStopIndicator as (Any?, Any?) -> Any?, drawTick as (Any?, Any?, Any?) -> Any?, zeroSize,
                        zeroSize, composer, 0x6db6008 or (changed and 0xe), 0)
                } else {
                    composer.V()
                }
                Unit
            }
            11 -> {
                val selectedTabState = target as i1.f1_2
                val focusedState = extra as a1<Any?>
                val tabRowScope = p1 as z2_2
                val composer = p2 as i1.r_2
                val changed = p3 as Int
                // Branch 11 draws two tabs, files and videos, with no skip test. Tab 0 is selected
                // when selectedTabState.g() returns 0 and tab 1 when it returns 1, and each click
                // lambda is built from the state and its own tab index.
                val filesText = u3_2.S(R.string.files, composer)
                val filesIcon = ri.f_2.Y()
                val filesSelected = selectedTabState.g() == 0
                val filesFocused = focusedState.getValue() as Boolean
                var onFilesClick = composer.P()
                if (onFilesClick == empty) {
                    onFilesClick = jf.n_2(selectedTabState, 0)
                    composer.m0(onFilesClick)
                }
                // Keeps bits 1 to 3 of changed and adds 0x30000. For example, changed = 6 gives
                // 0x30006, and both tab calls receive that value.
                val tabChanged = (changed and 0xe) or 0x30000
                jf.h_2.c(tabRowScope, filesFocused, filesText, filesIcon, filesSelected, onFilesClick as () -> Unit,
                    composer, tabChanged)
                val videosText = u3_2.S(R.string.videos, composer)
                val videosIcon = u3_2.v()
                // Both tabs read the same focus state, so they are both focused or both unfocused
                // at the same time.
                val videosSelected = selectedTabState.g() == 1
                val videosFocused = focusedState.getValue() as Boolean
                var onVideosClick = composer.P()
                if (onVideosClick == empty) {
                    onVideosClick = jf.n_2(selectedTabState, 1)
                    composer.m0(onVideosClick)
                }
                jf.h_2.c(tabRowScope, videosFocused, videosText, videosIcon, videosSelected, onVideosClick as () -> Unit,
                    composer, tabChanged)
                Unit
            }
            12 -> app.ui7.TranslateMenuItem(target as app.webview2.WebTab, extra as Context).invoke(p1, p2, p3)
            13 -> renderTopPaddedItem(p1, p2, p3)
            14 -> app.main.OpenBrowserAction(target, extra).invoke(p1, p2, p3)
            15 -> app.main.ExitAppDialogContent(target, extra).invoke(p1, p2, p3)
            16 -> renderTouchOverlay(p1, p2, p3)
            17 -> renderReloadPrompt(p1, p2, p3)
            18 -> renderDialogToggleItem(p1, p2, p3)
            19 -> applyFontSpan(p1, p2, p3)
            20 -> renderPaddedRow(p1, p2, p3)
            21 -> renderPlayerBottomPanel(p1, p2, p3)
            22 -> appendNavArgument(p1, p2, p3)
            23 -> renderFilePreviewDialog(p1, p2, p3)
            24 -> renderIpInfo(p1, p2, p3)
            25 -> renderInterstitialGame(p1, p2, p3)
            26 -> renderDeleteAllHeader(p1, p2, p3)
            27 -> renderOptionList(p1, p2, p3)
            28 -> renderGamesHeaderItem(p1, p2, p3)
            else -> {
                // Any switchId above 28, or below 0, ends here. It draws an m2.c_2.f item for the
                // a2.j_2 in target, with a click lambda made by sc.e_2 from the item and the
                // callback in extra, and no skip test.
                val item = target as a2.j_2
                val onClick = extra as () -> Unit
                p1 as x.t_2
                val composer = p2 as i1.r_2
                // A change to either the item or the callback makes the click action get rebuilt
                // before it is passed on.
                val invalid = composer.h(item) or composer.f(onClick)
                var action = composer.P()
                if (invalid || action == empty) {
                    action = sc.e_2(17, item, onClick)
                    composer.m0(action)
                }
                m2.c_2.f(null, action as () -> Unit, null, false, false, c2.u_2.b, wf.j_2.a_3, composer, 1769472, 29)
                Unit
            }
        }
    }
}
