/*
 * Shows one of three paywall dialogs, all built the same way. On first composition a
 * LaunchedEffect runs DialogAnalyticsEffect with the variant's number, 1 to 3. BaseDialog then
 * shows PremiumFeatureDialogContent with an index one lower, 0 to 2, and a buy handler wrapped by
 * kp.a_2. Dismiss requests go straight to BaseDialog, and the shared button labels come from
 * PremiumFeatureButtonContent.
 */
package app.premium2

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.download4.PremiumButtonLabel
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.compose.DialogAnalyticsEffect
import kotlinx.coroutines.CoroutineScope
import ui.BaseDialog

/**
 * The upgrade buttons' contents, built once per process and shared by every showing of the dialogs
 * (PremiumFeatureDialogContent passes them to its button).
 */
object PremiumFeatureButtonContent {
    @JvmField val appLock = PremiumButtonLabel(1)
    @JvmField val homepage = PremiumButtonLabel(2)
    @JvmField val shortcuts = PremiumButtonLabel(3)
}

@Composable
fun PaywallDialogVariant1(
    appTracking: AnalyticsTracker,
    onDismissRequest: () -> Unit,
    onBuyClicked: () -> Unit,
) {
    // Keyed on Unit, so the analytics effect runs once each time the dialog enters composition,
    // not on every recomposition; the cast lets it run in this effect's scope.
    LaunchedEffect(Unit) {
        (DialogAnalyticsEffect(appTracking, null, 1) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    // Only this variant is wider, at 440, and sets a background alpha of 0.3; the others keep
    // BaseDialog's default dim.
    BaseDialog(
        onDismissRequest = onDismissRequest,
        width = 440.dp,
        dimAmount = 0.3F,
        content = { PremiumFeatureDialogContent(appTracking, kp.a_2 { onBuyClicked() }, 0).invoke(this, currentComposer, 0) },
    )
}

@Composable
fun PaywallDialogVariant2(
    appTracking: AnalyticsTracker,
    onDismissRequest: () -> Unit,
    onBuyClicked: () -> Unit,
) {
    LaunchedEffect(Unit) {
        (DialogAnalyticsEffect(appTracking, null, 2) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    BaseDialog(onDismissRequest, width = 400.dp) {
        PremiumFeatureDialogContent(appTracking, kp.a_2 { onBuyClicked() }, 1).invoke(this, currentComposer, 0)
    }
}

@Composable
fun PaywallDialogVariant3(
    appTracking: AnalyticsTracker,
    onDismissRequest: () -> Unit,
    onBuyClicked: () -> Unit,
) {
    LaunchedEffect(Unit) {
        (DialogAnalyticsEffect(appTracking, null, 3) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    BaseDialog(onDismissRequest, width = 400.dp) {
        PremiumFeatureDialogContent(appTracking, kp.a_2 { onBuyClicked() }, 2).invoke(this, currentComposer, 0)
    }
}
