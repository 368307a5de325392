/*
 * Shows the buy-premium dialog only while the view model holds screen params. A non-empty URL
 * hands the billing and a close handler to o1_2.b; an empty URL shows the premium options payment
 * dialog instead.
 */
package app.premium

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.actions.ScreenSwitchCoroutine
import app.browser.BuyClickHandler
import app.browser.PromptCloseHandler
import app.main.ZeusAppViewModel
import app.paywall.paymentDialog
import app.ui.search.HomeActionsLambda
import com.google.android.gms.internal.play_billing.o1_2
import gl.FullscreenState
import kp.k_2 as Callback2
import kp.a_2 as ClickCallback
import app.media.TrackScreen

@Composable
fun BuyPremiumDialog(viewModel: ZeusAppViewModel) {
    val dialog = viewModel.screenParams.value
    // Returning here composes nothing, so the effect below is not launched.
    if (dialog == null) return
    // Keyed on Unit, the effect runs once each time the dialog enters composition.
    LaunchedEffect(Unit, block = remember(viewModel) { ScreenSwitchCoroutine(viewModel, null, 6) })
    TrackScreen("BuyPremiumDialog")
    val url = dialog.url
    // With no keys, this is computed once per entry into composition, so a later URL change does
    // not switch branches. For example, an empty URL gives false and the options dialog.
    val arg = remember {
        url.length > 0
    }

    if (arg) {
        val args = remember(viewModel) { PromptCloseHandler(viewModel) }
        o1_2.b(viewModel.billing, url, args)
    } else {
        val arg2 =
            remember(viewModel) { BuyClickHandler(viewModel) }
        val args = remember(viewModel) { HomeActionsLambda(viewModel, 20) }
        PremiumOptionsDialog(viewModel.premiumLoader, viewModel.appTracking, arg2, args)
    }
}

@Composable
fun PremiumOptionsDialog(
    loader: FullscreenState,
    appTracking: AnalyticsTracker,
    optionClicked: Callback2,
    onDismissRequest: ClickCallback
) {
    // A null productId is passed, so no single product is preselected.
    paymentDialog(
        loader = loader,
        appTracking = appTracking,
        onDismissRequest = onDismissRequest,
        productId = null,
        optionClicked = optionClicked
    )
}
