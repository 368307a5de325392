/*
 * Fetches one custom ad for the home banner from the server, exposes it as an observable state,
 * and records when the user closes it. loadHomeBanner throttles calls, then on an IO coroutine
 * builds a request with buildAdRequest and stores the server's answer in currentAdState, which
 * currentAd exposes read-only. buildAdRequest reads the stored impression counters from
 * preferences once, then collects device, user and counter values for the request. closeCurrentAd
 * saves the ad id in the closed set in preferences, reports the close with that unit's counters,
 * and clears the state. Later requests send every closed id back in adsDismissed.
 */
package app.ads

import analytics.AnalyticsTracker
import analytics.AppStartTracker
import android.content.SharedPreferences
import androidx.core.content.edit
import adblock.ResourceSupplier
import app.billing.BillingManager
import com.common.components.ads.custom.AdPlacement
import com.common.components.ads.custom.AdRequest
import com.common.components.ads.custom.CustomAd
import com.common.components.ads.custom.Impression
import com.common.components.tracking.apptracking.client.DeviceType
import com.mivodex.zeus.App
import com.google.android.gms.internal.play_billing.o1_2
import i1.f1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.core.Logger2
import prefs.AppPrefs
import app.ads2.ServerApi

class CustomAdsLoader(
    app: App,
    private val serverApi: ServerApi,
    private val billing: BillingManager,
    private val rawAppPrefs: AppPrefs,
) {
    private var loadJob: Job? = null

    /**
     * This flag is set before decoding starts, so the stored counters are read at most once per
     * instance, even when decoding fails.
     */
    private var impressionsLoaded = false

    private val impressions = mutableMapOf<String, Impression>()

    val loadingState = MutableStateFlow(false)

    /**
     * Read again from preferences on every access; a missing key gives an empty set.
     */
    private val closedAdsIds: Set<String>
        get() = preferences.getStringSet("closed_ads", emptySet()) ?: emptySet()

    fun closeCurrentAd() {
        // With no ad showing, nothing is stored or reported.
        val state = currentAdState.value ?: return
        // A new set is built with the id added. Closing the same id twice stores it once.
        preferences.edit { putStringSet("closed_ads", closedAdsIds + state.adId) }
        // These are the counters stored under adUnitId. With no entry they default to 1 impression
        // and 0 clicks.
        val currentImp = impressions[adUnitId]?.impressions ?: 1
        val currentClicks = impressions[adUnitId]?.clicks ?: 0
        // Creates the shared tracker on first use. The second null check inside the lock stops a
        // thread that waited on the lock from replacing an instance another thread just made.
        if (AnalyticsTracker.instance == null) {
            synchronized(AnalyticsTracker::class.java) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
            }
        }
        val tracker = AnalyticsTracker.instance!!
        tracker.sendCustom(
            "custom_ad_close",
            mapOf("id" to state.adId, "impressions" to currentImp, "clicks" to currentClicks)
        )
        // Observers of currentAd then see no ad.
        currentAdState.value = null
    }

    var currentPlacementId: String = ""

    /**
     * Each lazy value is fetched from ResourceSupplier by its index on first access, then cast. A
     * value of another type throws ClassCastException at that first access.
     */
    private val adUnitId by lazy { ResourceSupplier(app, 4)() as String }
    private val pollIntervalMs by lazy { ResourceSupplier(app, 5)() as Int }
    private val locale by lazy { ResourceSupplier(app, 6)() as String }
    private val fallbackUrl by lazy { ResourceSupplier(app, 7)() as String }
    private val sessionDurationMs by lazy { ResourceSupplier(app, 8)() as Long }
    private val deviceType by lazy { ResourceSupplier(app, 9)() as DeviceType }
    val preferences: SharedPreferences by lazy { ResourceSupplier(app, 10)() as SharedPreferences }

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private val currentAdState = MutableStateFlow<CustomAd?>(null)

    /**
     * Starts at 0, so the first loadHomeBanner call is never throttled.
     */
    private var lastHomeBannerLoadAt: Long = 0L

    private suspend fun buildAdRequest(placement: AdPlacement): AdRequest {
        if (!impressionsLoaded) {
            impressionsLoaded = true
            // A missing key yields "{}", which decodes to an empty map.
            val raw = preferences.getString("ad_impressions", "{}")
            try {
                impressions.putAll(
                    json.decodeFromString(
                        MapSerializer(String.serializer(), Impression.serializer()),
                        raw ?: "{}"
                    )
                )
            } catch (e: Exception) {
                // When the stored JSON is malformed, nothing is added. The flag is already true,
                // so the decode is not retried.
                Logger2.e("CustomAdsLoader", "initImpressions error", e)
            }
        }
        // When the IP lookup returns null, fallbackUrl is sent as countryCode.
        val countryCode = serverApi.getCountryCodeFromIp() ?: fallbackUrl
        if (AnalyticsTracker.instance == null) {
            synchronized(AnalyticsTracker::class.java) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
            }
        }
        val tracker = AnalyticsTracker.instance!!
        // The tracking session's user id; empty before the tracking server gave a session.
        val versionName = tracker.sender?.session?.userId ?: ""
        // The device counts as capable only when both values reach the required minimums
        val metrics = AppStartTracker.get().snapshot()
        val thresholds = o1_2.A()
        val meetsThresholds = metrics.clickCount >= thresholds.minClicks && metrics.appStartDifferentDaysCount >= thresholds.minDays
        // adsDismissed carries every id ever closed. impressions is the map decoded from
        // preferences.
        return AdRequest(
            appId = adUnitId,
            appVersion = pollIntervalMs.toInt(),
            deviceType = deviceType,
            countryCode = countryCode,
            languageCode = locale,
            placement = placement,
            trackingId = versionName,
            appStarts = (rawAppPrefs.appStartCount.state as f1_2).g(),
            installationDate = sessionDurationMs,
            isTrustedUser = meetsThresholds,
            isPaidUser = billing.observeConnected().value,
            adsDismissed = closedAdsIds.toList(),
            eventCounters = mapOf(
                "remote_connection_ctr" to (rawAppPrefs.remoteConnectionCounter.state as f1_2).g(),
                "vpn_connection_ctr" to (rawAppPrefs.vpnConnectionCounter.state as f1_2).g(),
            ),
            impressions = impressions
        )
    }

    val currentAd: StateFlow<CustomAd?> = currentAdState

    fun loadHomeBanner() {
        val now = System.currentTimeMillis()
        // Calls less than 900,000 ms (15 minutes) apart are dropped. If the last load was at
        // 1,000,000, a call at 1,500,000 is dropped (difference 500,000), and one at 1,900,000
        // goes ahead (difference 900,000).
        if (now - lastHomeBannerLoadAt < 900_000L) {
            Logger2.w("CustomAdsLoader", "loadHomeBanner: rate limited")
            return
        }
        // The time is saved before the request runs, so a failed or empty response still blocks
        // the next 15 minutes.
        lastHomeBannerLoadAt = now
        Logger2.d("CustomAdsLoader", "loading HomeBanner")
        // The home banner is the backend's large banner for this user's request.
        scope.launch {
            // A null response clears any ad that was showing.
            currentAdState.value = serverApi.requestCustomAd(buildAdRequest(AdPlacement.LargeBanner))
        }
    }

    companion object {
        /**
         * ignoreUnknownKeys lets stored entries with extra fields still decode.
         */
        private val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }
}
