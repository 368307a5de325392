package vpndialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.country.ConnectionStatus
import app.country.Country
import app.country.CountryList
import app.country.DailyLimit
import app.country.TunnelServerProvider
import app.geolocation.countrySelectionDialog
import app.geolocation.privacyAndPlusBadge
import app.geolocation.torConnectionStatus
import app.main.ZeusAppViewModel
import app.ui.search.VpnBuyPremiumAction
import com.mivodex.zeus.R
import ui.BaseDialog

/**
 * The VPN dialog (the "privacy plus" offer), in no file of the tree: its frame and its content,
 * whose lowered form is the last kind of the R8 group app.ui.content.ComposeContentLambda2 (out of
 * the build), written plainly with the members that content calls. The tunnel is the one
 * TunnelServer; a free user (billing answers unpaid) tunnels through the free countries (DE, US,
 * NL) under the daily limit, the others offer premium.
 */
object VpnDialogs {
    /** The free user's countries; a premium user may pick any. */
    private val freeCountries = setOf("DE", "US", "NL")

    /**
     * The dialog over the screen: Back or [onDismiss] closes it; once connected, Start incognito
     * closes it and runs [onStartIncognito].
     */
    @Composable
    fun VpnDialog(viewModel: ZeusAppViewModel, onDismiss: () -> Unit, onStartIncognito: () -> Unit) {
        BaseDialog(onDismiss, 440.dp) {
            Content(viewModel, onDismiss, onStartIncognito)
        }
    }

    @Composable
    private fun Content(viewModel: ZeusAppViewModel, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
        val server = TunnelServerProvider.getInstance()
        // The server's current country is preselected, else the first one (the fastest).
        val selectedCountry = remember {
            mutableStateOf(CountryList.countries.firstOrNull { it.code == server.currentCountry.value } ?: CountryList.countries[0])
        }
        val torConnected = server.torConnected.collectAsState()
        val connectionStatus = server.torConnectionStatus.collectAsState()
        val premium = viewModel.billing.observeConnected().collectAsState()
        val countryPicker = remember { mutableStateOf(false) }
        val disconnected = connectionStatus.value == ConnectionStatus.Disconnected
        Column(Modifier.padding(10.dp)) {
            privacyAndPlusBadge()
            if (torConnected.value) torConnectedContent()
            if (disconnected) disconnectedContent()
            StatusPanel(Modifier.padding(vertical = 8.dp).fillMaxWidth())
            if (!torConnected.value) {
                val country = selectedCountry.value
                Button(onClick = { countryPicker.value = true }) {
                    Text(country.flag)
                    Text(stringResource(country.nameRes))
                }
            }
            if (torConnected.value) {
                Button(onClick = { onPrimaryClick(); onSecondaryClick() }) { Text(stringResource(R.string.start_incognito)) }
            }
            // Connects through the chosen country (a free user under the daily limit), or
            // disconnects while connected or connecting.
            Button(onClick = {
                if (torConnected.value || connectionStatus.value == ConnectionStatus.Connecting) {
                    server.setTorEnabled(false)
                } else {
                    server.setTorEnabled(true, selectedCountry.value.code.ifEmpty { null }, useDailyLimit = !premium.value)
                }
            }) {
                val connect = connectionStatus.value == ConnectionStatus.Disconnected || connectionStatus.value == ConnectionStatus.ConnectionFailed
                Text(stringResource(if (connect) R.string.connect else R.string.disconnect))
            }
            if (connectionStatus.value == ConnectionStatus.ConnectionFailed) {
                Text(stringResource(R.string.connection_failed))
            }
            if (disconnected) disconnectedFooterContent()
            // The debug section shows while the app's debug setting is on, until its close button.
            val debug = remember { mutableStateOf(viewModel.rawAppPrefs.debugMode.value) }
            if (debug.value) {
                val seconds = server.dailyLimit.remaining.collectAsState().value
                val minutes = "${seconds % 3600 / 60}".padStart(2, '0')
                val secs = "${seconds % 60}".padStart(2, '0')
                Row {
                    Text("Debug: (R: " + (if (seconds >= 3600) "${seconds / 3600}:$minutes:$secs" else "${seconds % 3600 / 60}:$secs") + ")")
                    IconButton(onClick = { debug.value = false }) { Text("x") }
                }
                DebugInfo(null)
                TextButton(onClick = { server.dailyLimit.remaining.value = DailyLimit.getFreeDailyLimitSeconds() }) { Text("Reset remaining time") }
                Row {
                    TextButton(onClick = { server.dailyLimit.remaining.value = 5 }) { Text("Set R. (5s)") }
                    TextButton(onClick = { server.dailyLimit.remaining.value = 30 }) { Text("Set R. (30s)") }
                }
            }
        }
        if (countryPicker.value) {
            val buyPremium = remember(viewModel) { VpnBuyPremiumAction(viewModel) }
            countrySelectionDialog(
                if (premium.value) null else freeCountries, CountryList.countries, selectedCountry.value,
                { countryPicker.value = false },
                { selectedCountry.value = it; countryPicker.value = false },
                { countryPicker.value = false; buyPremium.invoke() },
            )
        }
    }

    /** Shown while the tunnel is up. */
    @Composable
    fun torConnectedContent() {
        Text(stringResource(R.string.connected))
    }

    /** Shown while the tunnel is down: what the dialog offers. */
    @Composable
    fun disconnectedContent() {
        Text(stringResource(R.string.vpn_dialog_hint))
    }

    /** Under the connect button while the tunnel is down. */
    @Composable
    fun disconnectedFooterContent() {
        Text(stringResource(R.string.vpn_connect_button_info))
    }

    /** The connecting steps, then the address and country seen through the tunnel. */
    @Composable
    fun StatusPanel(modifier: Modifier) {
        torConnectionStatus(modifier)
    }

    /** The tunnel's country and the bytes it has moved. */
    @Composable
    fun DebugInfo(modifier: Modifier?) {
        val server = TunnelServerProvider.getInstance()
        Text("${server.currentCountry.collectAsState().value}: ${server.getBytesTransferred()} B", modifier ?: Modifier)
    }
}
