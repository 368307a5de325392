@file:JvmName("MainPanelKt")

package app.main

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import i1.a1
import i1.g1_2
import app.compose.lambdas.MainNavGraph
import app.compose.ActionWrapper
import app.browse.ui.StateSetter
import up.z1_2

// The main activity's root panel (ShowPlayerPanel: the app's nav host with the exit confirmation)
// and its ConfirmDialog, moved out of the R8-merged static holder of the player screens
// (app/main/PlayerScreensKt.kt), so the root content reaches only what these two composables use.
fun ShowPlayerPanel(
    viewModel: ZeusAppViewModel,
    onClick: kp.a_2,
    composer: i1.r_2,
    changed: Int
) {
    composer.d0(-1992569397)
    val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.h(onClick)) 32 else 16)
    // Each argument adds one code: 4 or 2 for viewModel, and 32 or 16 for onClick. With both
    // reporting 2 and 16 and bit 1 clear, dirty and 0x13 is 18 (2 or 16), so the second argument
    // is false.
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        val navController = du.b_2.J(arrayOf<o8.l0_2>(), composer)
        val navigator = aj.n_2()
        val contentChanged = composer.h(navController) or composer.h(viewModel)
        var content = composer.P()
        val empty = i1.m_2.a
        if (contentChanged || content === empty) {
            content = OpenBrowserAction(navController, viewModel)
            composer.m0(content)
        }
        // The open lambda (URL, flag, fullscreen) is OpenBrowserAction, a plain three-argument function.
        val screenContent = content as (Any?, Any?, Any?) -> Any?
        var backPressTimeValue = composer.P()
        if (backPressTimeValue === empty) {
            // backPressTime starts at 0L and has no change check, so new viewModel or onClick
            // values do not reset it. It is created only when the stored value is the empty
            // marker.
            backPressTimeValue = g1_2(0L)
            composer.m0(backPressTimeValue)
        }
        val backPressTime = backPressTimeValue as g1_2
        ja.r_2.f(navigator, i1.a0_2(12, screenContent), composer, 0)
        val context = composer.j(AndroidCompositionLocals_androidKt.b)
        var dialogState = composer.P()
        if (dialogState === empty) {
            // showDialog is created once with false, and the back handler and the dismiss lambda
            // both receive this same holder.
            dialogState = i1.b_2.x(false)
            composer.m0(dialogState)
        }
        val showDialog = dialogState as a1<Boolean>
        val viewModelChanged = composer.h(viewModel)
        val onClickChanged = dirty and 0x70
        // onClick's state is read back from dirty (bits 0x70 equal to 32) rather than checked
        // again. backHandler is rebuilt when viewModel, onClick or context changes.
        val backChanged = viewModelChanged or (onClickChanged == 32) or composer.h(context)
        var backHandler = composer.P()
        if (backChanged || backHandler === empty) {
            backHandler = ExitBackHandler(viewModel, showDialog, context, backPressTime, onClick)
            composer.m0(backHandler)
        }
        du.b_2.a(true, backHandler as kp.a_2, composer, 6, 0)
        val navigationRequest = viewModel.navigationRequest.value
        val navigationChanged = composer.h(viewModel) or composer.h(navController) or composer.f(screenContent)
        var navigationEffect = composer.P()
        if (navigationChanged || navigationEffect === empty) {
            navigationEffect = MainNavigationTask(viewModel, navController, screenContent)
            composer.m0(navigationEffect)
        }
        i1.b_2.g(composer, navigationRequest, navigationEffect as Any)
        val disposableChanged = composer.h(viewModel) or composer.h(navController)
        var disposable = composer.P()
        if (disposableChanged || disposable === empty) {
            disposable = MenuCallbackEffect(viewModel, navController)
            composer.m0(disposable)
        }
        i1.b_2.e(Unit, disposable as kp.k_2, composer)
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        val graphChanged = composer.h(viewModel) or composer.f(screenContent) or composer.h(navController) or
            composer.h(navigator)
        var graph = composer.P()
        if (graphChanged || graph === empty) {
            graph = MainNavGraph(viewModel, screenContent, navController, navigator)
            composer.m0(graph)
        }
        f9.x_2.d(navController, MainScreenRoute, fillMaxSize, null, null, null, null, null, null, graph as kp.k_2,
            composer, 432)
        // The files phones send: the sheet that asks the user to accept each and tells of each one
        // received, over every screen (FileReceivedList; nothing called it).
        app.feedback.FileReceivedList(onFileReceived = app.browser.ui2.FileReceivedMessage(viewModel, context))
        // Each branch calls b0 with its own key and ends with p(false), so both paths make
        // matching calls.
        if (showDialog.value) {
            composer.b0(116683641)
            val confirmChanged = onClickChanged == 32
            var confirm = composer.P()
            if (confirmChanged || confirm === empty) {
                // confirm depends only on onClick, so it is rebuilt only when onClick's bits in
                // dirty equal 32.
                confirm = ActionWrapper(2, onClick)
                composer.m0(confirm)
            }
            val onConfirm = confirm as kp.a_2
            var dismiss = composer.P()
            // dismiss captures only showDialog, which is created once, so dismiss is built once
            // and is not tied to onClick.
            if (dismiss === empty) {
                dismiss = StateSetter(showDialog as i1.MutableState<*>, 17)
                composer.m0(dismiss)
            }
            ConfirmDialog(onConfirm, dismiss as kp.a_2, composer, 48)
            composer.p(false)
        } else {
            composer.b0(116896983)
            composer.p(false)
        }
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = PanelRestart(viewModel, onClick, changed, 0)
    }
}

fun ConfirmDialog(
    onConfirm: kp.a_2,
    onDismissRequest: kp.a_2,
    composer: i1.r_2,
    changed: Int
) {
    composer.d0(-755285979)
    // Only onConfirm is checked here, so onDismissRequest's bits come solely from changed.
    val dirty = (if (composer.h(onConfirm)) 4 else 2) or changed
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        ui.BaseDialog(onDismissRequest, 0.0f, 360f, 0.0f, 0L, false,
            q1.c_2.e(-1657613111, ExitAppDialogContent(onDismissRequest, onConfirm), composer), composer, 1573254, 58)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = PanelRestart(onConfirm, onDismissRequest, changed, 1)
    }
}

/**
 * The web screen a view model's request asks for (its screenParams: the premium page, a game, an
 * offer), over the app's screens; closing it clears the request. Moved out of the R8-merged static
 * holder of the player screens (app/main/PlayerScreensKt.kt), like ShowPlayerPanel.
 */
fun MessageBanner(
    viewModel: ZeusAppViewModel,
    composer: i1.r_2,
    changed: Int
) {
    composer.d0(-106370556)
    val dirty = (if (composer.h(viewModel)) 4 else 2) or changed
    // With a single argument only bits 1 and 2 matter: dirty and 3 equals 2 only when viewModel
    // gave its 2 code and bit 1 is clear.
    if (composer.S(dirty and 1, (dirty and 3) != 2)) {
        val params = viewModel.screenParams.value
        if (params == null) {
            composer.b0(800762341)
            composer.p(false)
        } else {
            composer.b0(800762342)
            val viewModelChanged = composer.h(viewModel)
            var effect = composer.P()
            val empty = i1.m_2.a
            if (viewModelChanged || effect === empty) {
                effect = app.actions.ScreenSwitchCoroutine(viewModel, null, 3)
                composer.m0(effect)
            }
            i1.b_2.g(composer, Unit, effect as kp.n_2)
            val url = params.url
            val isFullScreen = params.fullscreen
            var bannerModifier: v1.p_2 = v1.m_2.f
            // Only a non-full-screen banner is extended: it gets the 50 offset, the 8 corner
            // radius (used for both shapes so they match) and the 600 size.
            if (!isFullScreen) {
                val padded = androidx.compose.foundation.layout.a_2.n(bannerModifier, 0.0f, 50f, 1)
                val cornerRadius = 8f
                bannerModifier = androidx.compose.foundation.layout.d_2.l(
                    a.a_2.n(z1_2.e(padded, n0.f_2.a(cornerRadius)), 1f, c2.u_2.b(0.6f, c2.u_2.f),
                        n0.f_2.a(cornerRadius)), 600f)
            }
            val billingManager = viewModel.billing
            val textAlign = v3.t_2(1)
            val type = params.keyControlMode
            val showControls = params.billing
            // action is rebuilt when either params or viewModel changes, so it always captures the
            // current params.
            val actionChanged = composer.h(params) or composer.h(viewModel)
            var action = composer.P()
            if (actionChanged || action === empty) {
                action = app.browser.ui2.WebScreenClosed(params, viewModel)
                composer.m0(action)
            }
            com.google.android.gms.internal.play_billing.o1_2.b(billingManager, url, action as kp.k_2,
                bannerModifier, null, showControls, 0L, textAlign, type, composer, 12582920, 80)
            composer.p(false)
        }
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = kp.n_2 { c, _ -> MessageBanner(viewModel, c as i1.r_2, i1.b_2.F(changed or 1)) }
    }
}
