/*
 * Exposes connectivity to Compose. observeConnection collects the callback flow, starting from
 * Unknown, and reports each new status. offlineBanner animates a notice in while a shared status
 * flow reads Unavailable. getConnectionStatus takes a one-off reading of the active network.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

val offlineBannerContent: @Composable AnimatedVisibilityScope.() -> Unit = { OfflineNotice() }

@Composable
fun observeConnection(onConnectionChange: (AvailabilityStatus) -> Unit, content: @Composable (AvailabilityStatus, Boolean) -> Unit) {
    // Saved across recreation, so a pending skip survives a configuration change.
    val hasBeenShown = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    val connectionStatus by produceState(initialValue = AvailabilityStatus.Unknown) {
        context.observeConnectionStatus().collect { value = it }
    }
    // Runs again on every status change, the first Unknown included. While hasBeenShown is true,
    // one change is swallowed and the flag reset instead of being reported.
    LaunchedEffect(connectionStatus) {
        if (hasBeenShown.value) {
            hasBeenShown.value = false
        } else {
            onConnectionChange(connectionStatus)
        }
    }
    content(connectionStatus, hasBeenShown.value)
}

@Composable
fun offlineBanner(modifier: Modifier) {
    val status by ConnectivityStatus.statusFlow.collectAsState()
    AnimatedVisibility(
        visible = status == AvailabilityStatus.Unavailable,
        modifier = modifier,
        content = offlineBannerContent
    )
}

fun getConnectionStatus(connectivityManager: ConnectivityManager): AvailabilityStatus {
    val network = connectivityManager.activeNetwork ?: return AvailabilityStatus.Unavailable
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return AvailabilityStatus.Unavailable
    val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    val isValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

    // Both capabilities are needed, so a network that offers internet but is not validated, such
    // as one behind a captive portal, counts as Unavailable.
    return if (hasInternet && isValidated) {
        AvailabilityStatus.Available
    } else {
        AvailabilityStatus.Unavailable
    }
}
