package app.browser.ui2

import analytics.AnalyticsTracker
import android.content.Context
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import com.google.android.gms.internal.measurement.u3_2
import com.mivodex.zeus.R
import i1.a1
import prefs.AppPrefs

/**
 * The keyboard help dialog: the "keyboard not working?" question and its answer; while Gboard is not
 * installed, the install steps and an install button; while enableState holds true, a button that
 * enables it; and a "don't show again" button.
 * (Kind 2 of the R8-merged app.ui.content.ComposeLambda, moved into its own class; the hub hands it
 * on.)
 */
class KeyboardDialogContent(
    val enabled: Boolean,
    val secondary: Any?,
    val tertiary: Context,
    val primary: fs.a0_2,
    val state: a1<*>,
    val callback: kp.a_2,
    val quaternary: Any?,
) : kp.o_2 {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val keyboardHelper = secondary as AnalyticsTracker
        val context = tertiary
        val scope = primary
        val onDismiss = callback
        val preferences = quaternary as AppPrefs
        val composer = composerArg as i1.r_2
        val changed = changedArg as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val baseModifier = v1.m_2.f
            val columnModifier = androidx.compose.foundation.layout.a_2.l(baseModifier, 16f)
            val horizontalAlignment = v1.c_2.V
            val columnPolicy = g0.t_2.a(g0.i_2.c, horizontalAlignment, composer, 48)
            val hashLong = composer.T
            val keyHash = (hashLong xor (hashLong ushr 32)).toInt()
            val localMap = composer.l()
            val materialized = v1.a_2.c(composer, columnModifier)
            val nodeFactory = u2.j_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, columnPolicy, u2.j_2.f)
            i1.b_2.C(composer, localMap, u2.j_2.e)
            val setKeyHash = u2.j_2.g
            if (composer.S || composer.P() != keyHash) {
                wk.j_2.m(keyHash, composer, keyHash, setKeyHash)
            }
            i1.b_2.C(composer, materialized, u2.j_2.d)
            val question = u3_2.S(R.string.ask_keyboard_not_working, composer)
            val typographyLocal = g3_2.a
            val questionStyle = (composer.j(typographyLocal) as f3_2).g
            e3_2.b(
                question,
                androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, 0.0f, 0.0f, 8f, 7),
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, questionStyle, composer, 48, 0, 65532
            )
            val solution = u3_2.S(R.string.keyboard_not_working_solution, composer)
            val solutionStyle = (composer.j(typographyLocal) as f3_2).j
            e3_2.b(
                solution,
                androidx.compose.foundation.layout.a_2.p(baseModifier, 0.0f, 0.0f, 0.0f, 30f, 7),
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, solutionStyle, composer, 48, 0, 65532
            )
            // In this kind, enabled carries the installed flag given to the constructor.
            val installed = enabled
            val enableState = state
            val empty = i1.m_2.a
            // Install steps are shown only while Gboard is not installed.
            if (!installed) {
                composer.b0(31510874)
                // The steps are numbered by prefixing "1. " and "2. " to the string
                // resources, so the numbering is the same in every language.
                e3_2.b(
                    a0.p_2.o("1. ", u3_2.S(R.string.install_gboard, composer)), null, 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                val stepModifier = androidx.compose.foundation.layout.a_2.p(
                    baseModifier, 0.0f, 0.0f, 0.0f, 20f, 7
                )
                e3_2.b(
                    a0.p_2.o("2. ", u3_2.S(R.string.activate_gboard_via_settings, composer)), stepModifier,
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068
                )
                val buttonModifier = androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0f, 4f, 1)
                val buttonColor = c2.u_2.b
                // A change to keyboardHelper, context or scope rebuilds the install
                // action. enableState is not checked and stays as first captured.
                val depsChanged = composer.h(keyboardHelper) or composer.h(context) or composer.h(scope)
                var installAction = composer.P()
                if (depsChanged || installAction === empty) {
                    installAction = GboardInstallAction(keyboardHelper, context, scope, enableState as androidx.compose.runtime.MutableState<Boolean>)
                    composer.m0(installAction)
                }
                m2.c_2.f(
                    buttonModifier, installAction as kp.a_2, null, false, true, buttonColor, installGboardButtonContent,
                    composer, 1794054, 12
                )
                composer.p(false)
            } else {
                composer.b0(32917778)
                composer.p(false)
            }
            // enableState must hold a Boolean. This button depends only on that value, not
            // on installed, so it can appear together with the install steps.
            if (enableState.value as Boolean) {
                composer.b0(33001354)
                val buttonColor = c2.u_2.b
                val buttonModifier = androidx.compose.foundation.layout.a_2.n(baseModifier, 0.0f, 4f, 1)
                val enableIcon = ok.b_2.A()
                val enableText = u3_2.S(R.string.enable_gboard_now, composer)
                // The enable action is rebuilt when keyboardHelper, onDismiss or context
                // changes.
                val depsChanged = composer.h(keyboardHelper) or composer.f(onDismiss) or composer.h(context)
                var enableAction = composer.P()
                if (depsChanged || enableAction === empty) {
                    enableAction = InputMethodSettingsAction(context, keyboardHelper, onDismiss as () -> Unit)
                    composer.m0(enableAction)
                }
                m2.c_2.e(
                    buttonModifier, enableAction as kp.a_2, null, enableText, true, enableIcon,
                    buttonColor, 0L, composer, 1597446, 132
                )
                composer.p(false)
            } else {
                composer.b0(33607218)
                composer.p(false)
            }
            // The dismiss button is drawn on every pass; its 24 top padding separates it
            // from the buttons above.
            val buttonColor = c2.u_2.b
            val dismissModifier = androidx.compose.foundation.layout.a_2.p(
                baseModifier, 0.0f, 24f, 0.0f, 0.0f, 13
            )
            val closeIcon = ri.f_2.X()
            val dismissText = u3_2.S(R.string.dont_show_again, composer)
            // Rebuilt when preferences or onDismiss changes, so the action uses the
            // current pair.
            val depsChanged = composer.h(preferences) or composer.f(onDismiss)
            var dismissAction = composer.P()
            if (depsChanged || dismissAction === empty) {
                dismissAction = KeyboardPromptDismissAction(preferences, onDismiss)
                composer.m0(dismissAction)
            }
            m2.c_2.e(
                dismissModifier, dismissAction as kp.a_2, null, dismissText, false, closeIcon,
                buttonColor, 0L, composer, 1572870, 148
            )
            composer.p(true)
        } else {
            composer.V()
        }
        return uo.e0_2.a
    }
}
