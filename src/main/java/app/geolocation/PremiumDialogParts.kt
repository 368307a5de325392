package app.geolocation

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.BillingManager
import com.mivodex.zeus.R
import prefs.AppPrefs

// The premium dialog's tracking and content, written from their caller (premiumDialog in
// PremiumDialog.kt).

/**
 * Logs the premium offer's view with the place that opened it, as the other premium offers do;
 * nothing is logged for a user who is already pro ([isPro]).
 */
fun trackPremiumDialog(source: String?, isPro: State<Boolean>) {
    if (isPro.value) return
    if (AnalyticsTracker.instance == null) {
        synchronized(AnalyticsTracker::class.java) {
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
        }
    }
    AnalyticsTracker.instance!!.sendCustom("premium_offer_view", mapOf("feature" to "premium", "source" to (source ?: "")))
}

/**
 * The premium offer: its features, Buy (or, for a pro user, the activated note), the incognito
 * alternative and Close.
 */
@Composable
fun PremiumDialogContent(
    isPro: State<Boolean>,
    billing: BillingManager,
    buyPremium: () -> Unit,
    source: String?,
    rawAppPrefs: AppPrefs,
    startIncognito: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(stringResource(R.string.try_zeus_premium_now), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.zeus_premium_subtitle), modifier = Modifier.padding(vertical = 8.dp))
        for (feature in listOf(
            R.string.pro_feature_video_player, R.string.pro_feature_unlimited_tabs, R.string.pro_feature_no_ads,
            R.string.pro_feature_app_pin, R.string.pro_feature_future_features,
        )) {
            Text(stringResource(feature))
        }
        if (isPro.value) {
            Text(stringResource(R.string.pro_version_activated_toast), modifier = Modifier.padding(top = 12.dp))
        } else {
            Button(onClick = buyPremium, modifier = Modifier.padding(top = 12.dp)) { Text(stringResource(R.string.try_zeus_premium_now)) }
        }
        TextButton(onClick = startIncognito) { Text(stringResource(R.string.start_incognito)) }
        TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.close)) }
    }
}
