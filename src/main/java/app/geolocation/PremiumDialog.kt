package app.geolocation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import app.billing.BillingManager
import prefs.AppPrefs
import ui.BaseDialog as scaledDialog
import kotlinx.coroutines.launch

// The premium dialog, moved out of app/geolocation/VpnComposables.kt so the browser screen reaches
// only this dialog of that file.

@Composable
fun premiumDialog(
    billing: BillingManager,
    rawAppPrefs: AppPrefs,
    source: String?,
    onDismissRequest: () -> Unit,
    buyPremium: () -> Unit,
    startIncognito: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val connected = billing.observeConnected().collectAsState()
    // Runs once each time the dialog enters composition. The State is passed rather than its value
    // so tracking can read the current connection flag.
    LaunchedEffect(Unit) {
        trackPremiumDialog(source, connected)
    }
    DisposableEffect(Unit) {
        // A completed purchase closes the dialog. The call goes through the composition's scope
        // rather than running inside the billing callback.
        val listener = billing.addPurchaseListener {
            coroutineScope.launch { onDismissRequest() }
        }
        // Removing the listener on dispose stops a closed dialog from being dismissed again by a
        // later purchase.
        onDispose {
            billing.removePurchaseListener(listener)
        }
    }
    // The dialog dismisses through the same callback whether the user closes it or a purchase
    // completes.
    scaledDialog(onDismissRequest = onDismissRequest, width = 440.dp, dimAmount = 0.3f) {
        PremiumDialogContent(
            connected,
            billing,
            buyPremium,
            source,
            rawAppPrefs,
            startIncognito,
            onDismissRequest,
        )
    }
}
