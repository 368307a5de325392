package app.geolocation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.country.Country
import app.ui.components.OptionRow
import com.mivodex.zeus.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The pieces VpnComposables calls that no file holds, written from their callers there.

/**
 * Looks the address and country up again, as seen through the current proxy: the address reads
 * "..." (a spinner) until the lookup answers, or shows its error.
 */
fun updateIpInfo(scope: CoroutineScope, ip: MutableState<String?>, country: MutableState<String>) {
    ip.value = "..."
    scope.launch(Dispatchers.IO) { GeoLocationFetcher(ip, country).fetchAndShowError() }
}

/** The VPN dialog's entry as a button: the tunnel's icon and "Privacy". */
@Composable
fun VpnDialogButton(modifier: Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier) {
        Icon(painterResource(R.drawable.vpn_icon), contentDescription = null)
        Text(stringResource(R.string.privacy))
    }
}

/** The VPN dialog's entry as an icon button (the tunnel's icon, described as "Privacy"). */
@Composable
fun VpnDialogIconButton(modifier: Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painterResource(R.drawable.vpn_icon), contentDescription = stringResource(R.string.privacy))
    }
}

/**
 * The countries to tunnel through, each by its flag and name: one of [allowed] (every one when
 * null) is chosen with [onSelect]; the others carry the plus badge and offer premium
 * ([onBuyPremium]).
 */
@Composable
fun CountryList(
    countries: List<Country>,
    allowed: Set<String>?,
    onSelect: (Country) -> Unit,
    onBuyPremium: (Country) -> Unit,
    selected: Country,
) {
    Column {
        for (country in countries) {
            val free = allowed == null || country.code in allowed
            OptionRow(
                onClick = { if (free) onSelect(country) else onBuyPremium(country) },
                selected = country == selected,
                headlineContent = { Text(stringResource(country.nameRes)) },
                leadingContent = { Text(country.flag) },
                trailingContent = { if (!free) Text(stringResource(R.string.plus_badge)) },
            )
        }
    }
}
