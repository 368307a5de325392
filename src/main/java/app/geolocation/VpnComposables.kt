/*
 * Draws status and entry-point UI for a tunnel feature with Jetpack Compose, observing state held
 * by the TunnelServer singleton through collectAsState. proxyStatus and torConnectionStatus each
 * keep their own ip and country state, and pass it to updateIpInfo when the watched server flag
 * changes; proxyStatus also does this when its card is tapped. While Tor is connecting,
 * torConnectionStatus lists three steps with connectionStatus; otherwise it shows the address.
 * Both entry functions wrap their button in vpnFeatureGate, which draws content only when three
 * ordered checks pass.
 */
package app.geolocation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.BillingManager
import app.config.Feature
import app.config.RemoteConfigRepository
import app.country.ConnectionStatus
import app.country.Country
import prefs.AppPrefs
import app.theme.ColorTokens
import app.ui.components.showClickableCard
import ui.BaseDialog as scaledDialog
import app.core2.WebUtils
import com.common.components.vpn.TunnelServer
import com.mivodex.zeus.R
import kotlinx.coroutines.launch

@Composable
fun proxyStatus(modifier: Modifier = Modifier) {
    // Both holders start empty and are handed to updateIpInfo by reference, so whatever it writes
    // into them recomposes the text; a null ip would print as "null" in the template.
    val ip = remember { mutableStateOf<String?>("") }
    val country = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    val proxyBound = TunnelServer.getInstance().proxyBound.collectAsState()
    // Keying remember on the scope keeps one lambda instance across recompositions, so the click
    // handler and the effect share the same callback.
    val refresh: () -> Unit = remember(coroutineScope) {
        { updateIpInfo(coroutineScope, ip, country) }
    }
    // Looks the address up again whenever the proxy binding changes.
    LaunchedEffect(proxyBound.value) {
        refresh()
    }
    showClickableCard(
        modifier = modifier,
        onClick = refresh,
        color = c2.u_2.b,
    ) {
        Text(text = "${ip.value} (${country.value})")
    }
}

@Composable
fun connectionStatus(step: Int, currentStep: Int, text: String) {
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = v1.c_2.T,
    ) {
        // The current step spins, earlier steps are done, later ones are still pending.
        if (step == currentStep) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 3.dp)
        } else if (currentStep > step) {
            Icon(
                imageVector = ia.z_2.m(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = ColorTokens.success,
            )
        } else {
            Icon(
                imageVector = mp.a_2.J(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = c2.u_2.c,
            )
        }
        Spacer(Modifier.width(8.dp))
        Text(text = text)
    }
}

@Composable
fun torConnectionStatus(modifier: Modifier) {
    val ip = remember { mutableStateOf<String?>("") }
    val country = remember { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()
    val torConnected = TunnelServer.getInstance().torConnected.collectAsState()
    val torConnectionStatus = TunnelServer.getInstance().torConnectionStatus.collectAsState()
    val refresh: () -> Unit = remember(coroutineScope) {
        { updateIpInfo(coroutineScope, ip, country) }
    }
    // The effect restarts whenever torConnected flips, which looks the address up again after
    // connecting or disconnecting; it also runs once on first composition.
    LaunchedEffect(torConnected.value) {
        refresh()
    }
    Column(
        modifier = modifier
            .background(Color(c2.u_2.b).copy(alpha = 0.3f), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = v1.c_2.W,
    ) {
        Spacer(Modifier.height(16.dp))
        if (torConnectionStatus.value == ConnectionStatus.Connecting) {
            // The connecting state is collected only inside this branch, so the subscription
            // exists only while the status is Connecting.
            val step = TunnelServer.getInstance().torConnectingState.collectAsState().value.step
            connectionStatus(0, step, stringResource(R.string.find_the_fastest_server))
            connectionStatus(1, step, stringResource(R.string.establish_a_secure_connection))
            connectionStatus(2, step, stringResource(R.string.assigning_a_new_ip))
        } else {
            // The label and the text colour below both follow torConnected, so a connected tunnel
            // shows the new-IP label in the success colour.
            val label = if (torConnected.value) {
                stringResource(R.string.your_new_ip)
            } else {
                stringResource(R.string.your_ip)
            }
            Text(text = label)
            // The "..." value acts as a loading marker, and a spinner replaces the address text
            // while it is set.
            if (ip.value == "...") {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                Text(
                    text = "${ip.value} (${country.value})",
                    modifier = Modifier.padding(top = 6.dp),
                    color = if (torConnected.value) ColorTokens.success else c2.u_2.l,
                    fontSize = 18.sp,
                    fontWeight = j3.k_2.P,
                )
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun privacyAndPlusBadge() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = v1.c_2.T,
    ) {
        Text(
            text = stringResource(R.string.privacy),
            fontSize = 18.sp,
            fontWeight = j3.k_2.O,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.plus_badge),
            modifier = Modifier
                .background(ColorTokens.premium, RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = c2.u_2.b,
            fontSize = 14.sp,
            fontWeight = j3.k_2.O,
        )
    }
}

@Composable
fun countrySelectionDialog(
    set: Set<String>?,
    countries: List<Country>,
    selected: Country,
    onDismissRequest: () -> Unit,
    onSelect: (Country) -> Unit,
    onBuyPremium: (Country) -> Unit,
) {
    // Fixes the dialog width at 360 dp and passes the selected country through, so the list can
    // mark it.
    scaledDialog(onDismissRequest = onDismissRequest, width = 360.dp) {
        CountryList(countries, set, onSelect, onBuyPremium, selected)
    }
}

@Composable
fun openVpnDialogEntry(modifier: Modifier, openVpnDialog: () -> Unit) {
    vpnFeatureGate {
        VpnDialogButton(modifier = modifier, onClick = openVpnDialog)
    }
}

@Composable
fun openVpnDialogEntryWithModifier(modifier: Modifier = Modifier, openVpnDialog: () -> Unit) {
    vpnFeatureGate {
        VpnDialogIconButton(modifier = modifier, onClick = openVpnDialog)
    }
}

@Composable
fun vpnFeatureGate(content: @Composable () -> Unit) {
    // Each check returns before content, so a failure at any step draws nothing; the server flag
    // is checked first and is re-read on every emission.
    if (!TunnelServer.getInstance().featureAvailable.collectAsState().value) {
        return
    }
    // Without keys this runs once while the gate stays composed, so a remote config change takes
    // effect only after the gate leaves composition and enters it again.
    val vpnEnabled = remember {
        if (RemoteConfigRepository.instance == null) {
            // Double-checked locking on the class creates the shared repository at most once, even
            // when several gates compose concurrently.
            synchronized(RemoteConfigRepository::class.java) {
                if (RemoteConfigRepository.instance == null) {
                    RemoteConfigRepository.instance = RemoteConfigRepository()
                }
            }
        }
        RemoteConfigRepository.instance!!.getBoolean(Feature.VPN_ENABLED)
    }
    if (!vpnEnabled) {
        return
    }
    val context = LocalContext.current
    // notTelevision holds the negation of WebUtils.isTelevision, so the early return below lets
    // content render only when that call reports a television.
    val notTelevision = remember { !WebUtils.isTelevision(context) }
    if (notTelevision) {
        return
    }
    content()
}
