package ae

import android.content.Context
import app.browser.KeyboardInstallAction
import app.browser.LogToggleAction
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import c2.q0_2
import i1.a1

/**
 * The keyboard notice dialog's content: two notice texts, then buttons to install the keyboard and
 * to make it the default. Moved out of the merged ae.ScreenLambda, switchId 5, which hands it on.
 */
class KeyboardNoticeContent(private val context: Context, private val keyboardState: a1<Any?>) : kp.o_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val emptyModifier = v1.m_2.f
        val empty = i1.m_2.a
        p1 as g0.r_2
        val composer = p2 as i1.r_2
        val changed = p3 as Int
        // Column with two notice texts and two buttons, each spaced 4 units apart
        // vertically.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val columnModifier = androidx.compose.foundation.layout.a_2.l(emptyModifier, 16f)
            val alignment = v1.c_2.W
            val columnPolicy = g0.t_2.a(g0.i_2.c, alignment, composer, 48)
            val hash = composer.T
            val keyHash = (hash xor (hash ushr 32)).toInt()
            val locals = composer.l()
            val materialized = v1.a_2.c(composer, columnModifier)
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
            e3_2.b("Custom keyboard detected", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composer.j(g3_2.a) as f3_2).g, composer, 6, 0, 65534)
            e3_2.b("keyboard != Gboard == ERROR", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 131070)
            val tint = c2.u_2.b
            val spacing = 4f
            val installModifier = androidx.compose.foundation.layout.a_2.n(emptyModifier, 0.0f, spacing, 1)
            var installIcon: i2.f_2? = hb.g_2.d
            if (installIcon == null) {
                // The icon is two paths drawn with the same tint: the body first, then the
                // arrow.
                val builder = i2.e_2("Filled.InstallDesktop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = q0_2(tint)
                val path = i2.g_2()
                path.k(20.0f, 17.0f)
                path.g(4.0f)
                path.n(5.0f)
                path.h(8.0f)
                path.n(3.0f)
                path.g(4.0f)
                path.e(2.89f, 3.0f, 2.0f, 3.89f, 2.0f, 5.0f)
                path.o(12.0f)
                path.f(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                path.h(4.0f)
                path.o(2.0f)
                path.h(8.0f)
                path.o(-2.0f)
                path.h(4.0f)
                path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.o(-3.0f)
                path.h(-2.0f)
                path.n(17.0f)
                path.d()
                i2.e_2.a(builder, path.a, fill)
                val arrowFill = q0_2(tint)
                val arrowPath = i2.g_2()
                arrowPath.k(17.0f, 14.0f)
                arrowPath.j(5.0f, -5.0f)
                arrowPath.j(-1.41f, -1.41f)
                arrowPath.j(-2.59f, 2.58f)
                arrowPath.j(0.0f, -7.17f)
                arrowPath.j(-2.0f, 0.0f)
                arrowPath.j(0.0f, 7.17f)
                arrowPath.j(-2.59f, -2.58f)
                arrowPath.j(-1.41f, 1.41f)
                arrowPath.d()
                i2.e_2.a(builder, arrowPath.a, arrowFill)
                installIcon = builder.b()
                hb.g_2.d = installIcon
            }
            val invalidInstall = composer.h(context)
            var onInstall = composer.P()
            if (invalidInstall || onInstall == empty) {
                onInstall = KeyboardInstallAction(context)
                composer.m0(onInstall)
            }
            m2.c_2.e(installModifier, onInstall as () -> Unit, null, "Install Gboard Keyboard", true, installIcon,
                tint, 0L, composer, 1600518, 132)
            val defaultModifier = androidx.compose.foundation.layout.a_2.n(emptyModifier, 0.0f, spacing, 1)
            val keyboardIcon = ok.b_2.A()
            // onSetDefault is keyed only on context; the keyboardState it uses is the one
            // captured when it was created.
            val invalidDefault = composer.h(context)
            var onSetDefault = composer.P()
            if (invalidDefault || onSetDefault == empty) {
                onSetDefault = LogToggleAction(keyboardState, context, 0)
                composer.m0(onSetDefault)
            }
            m2.c_2.e(defaultModifier, onSetDefault as () -> Unit, null, "Set Gboard as default", true,
                keyboardIcon, tint, 0L, composer, 1600518, 132)
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }
}
