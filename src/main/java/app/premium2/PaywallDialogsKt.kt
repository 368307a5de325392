package app.premium2

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.download4.ZeusComposables
import app.ui9.scaledDialog

/**
 * Built once per process and shared by every showing of the dialogs.
 */
private val paywallContent1 = ZeusComposables(1)
private val paywallContent2 = ZeusComposables(2)
private val paywallContent3 = ZeusComposables(3)

@Composable
fun PaywallDialogVariant1(
    appTracking: AnalyticsTracker,
    onDismissRequest: () -> Unit,
    onBuyClicked: () -> Unit,
) {
    // Keyed on Unit, so the screen view is tracked once each time the dialog enters composition,
    // not on recomposition.
    LaunchedEffect(Unit) {
        appTracking.trackScreenView(AppScreen.PaywallVariant1)
    }
    // Only this variant is wider, at 440, and sets a background alpha of 0.3; the others keep
    // scaledDialog's default alpha.
    scaledDialog(
        onDismiss = onDismissRequest,
        maxWidth = 440,
        backgroundAlpha = 0.3F,
        content = { PremiumFeatureDialogContent(appTracking, onBuyClicked, paywallContent1) },
    )
}

@Composable
fun PaywallDialogVariant2(
    appTracking: AnalyticsTracker,
    onDismissRequest: () -> Unit,
    onBuyClicked: () -> Unit,
) {
    LaunchedEffect(Unit) {
        appTracking.trackScreenView(AppScreen.PaywallVariant2)
    }
    scaledDialog(onDismissRequest, maxWidth = 400) {
        PremiumFeatureDialogContent(appTracking, onBuyClicked, paywallContent2)
    }
}

@Composable
fun PaywallDialogVariant3(
    appTracking: AnalyticsTracker,
    onDismissRequest: () -> Unit,
    onBuyClicked: () -> Unit,
) {
    LaunchedEffect(Unit) {
        appTracking.trackScreenView(AppScreen.PaywallVariant3)
    }
    scaledDialog(onDismissRequest, maxWidth = 400) {
        PremiumFeatureDialogContent(appTracking, onBuyClicked, paywallContent3)
    }
}
