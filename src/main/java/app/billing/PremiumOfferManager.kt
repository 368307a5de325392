/*
 * Decides whether a premium offer may be shown on the video player or the browser banner, and
 * records each showing it allows. getOfferIfEligible runs a chain of gates and returns null at the
 * first that fails: the global adsDisabled flag, a per-screen dismissal flag, a remote JSON
 * config, an impression cap, the config's enabled flag, the billing connected state, an app start
 * count, a URL prefix check and two time delays. Only when every gate passes does it stamp the
 * time and bump the impression count in prefs, which later calls read back. dismissForever sets
 * the flag that the earliest per-screen gate checks.
 */
package app.billing

import analytics.AnalyticsTracker
import app.config.RemoteConfigKey
import app.config.RemoteConfigRepository
import app.core.Logger2
import com.common.components.billing.proversion.PremiumOfferConfig
import prefs.AppPrefs
import startup.ConnectionInitializer

class PremiumOfferManager(rawAppPrefs: AppPrefs, private val billing: BillingManager) {
    /**
     * Time in epoch millis of the last offer this instance returned. It is kept only in memory and
     * shared by both holders, and a new instance starts it at 0.
     */
    var lastAdAt = 0L
    private val prefs = rawAppPrefs

    fun getOfferIfEligible(holder: ResultHolder): PremiumOfferConfig? {
        Logger2.d(TAG, "checkIfAdCanBeDisplayed: $holder", null)
        if (ConnectionInitializer.adsDisabled) return null
        when (holder) {
            ResultHolder.VIDEO_PLAYER -> {
                if (prefs.h(AppPrefs.VIDEO_PLAYER_OFFER_DISMISSED)) {
                    Logger2.d(TAG, "dismissed -> skip", null)
                    return null
                }
            }

            ResultHolder.BROWSER_BANNER -> {
                if (prefs.h(AppPrefs.BROWSER_BANNER_OFFER_DISMISSED)) {
                    Logger2.d(TAG, "dismissed -> skip", null)
                    return null
                }
            }
        }
        // Each holder maps to its own remote config key, plus its own prefs keys for the
        // last-shown time and the impression count.
        val placement = when (holder) {
            ResultHolder.VIDEO_PLAYER -> RemoteConfigKey.PREMIUM_OFFER_VIDEO_PLAYER
            ResultHolder.BROWSER_BANNER -> RemoteConfigKey.PREMIUM_OFFER_ADBLOCKER_BROWSER_BANNER
        }
        val timestampKey = when (holder) {
            ResultHolder.VIDEO_PLAYER -> AppPrefs.VIDEO_PLAYER_OFFER_LAST_SHOWN
            ResultHolder.BROWSER_BANNER -> AppPrefs.BROWSER_BANNER_OFFER_LAST_SHOWN
        }
        val countKey = when (holder) {
            ResultHolder.VIDEO_PLAYER -> AppPrefs.VIDEO_PLAYER_OFFER_IMPRESSIONS
            ResultHolder.BROWSER_BANNER -> AppPrefs.BROWSER_BANNER_OFFER_IMPRESSIONS
        }
        // Lazily create the shared remote config repository.
        if (RemoteConfigRepository.instance == null) {
            synchronized(RemoteConfigRepository::class.java) {
                if (RemoteConfigRepository.instance == null) {
                    RemoteConfigRepository.instance = RemoteConfigRepository()
                }
            }
        }
        val repository = RemoteConfigRepository.instance!!
        // A read or parse error is logged and handled like a missing config, so no offer is shown.
        val config = try {
            val json = repository.firebaseConfig.getString(placement.key)
            repository.mutex.fromJson(PremiumOfferConfig::class.java, json) as PremiumOfferConfig?
        } catch (e: Exception) {
            Logger2.e("FirebaseConfig", "getPremiumOfferConfig:", e)
            null
        } ?: return null
        if (prefs.i(countKey) >= config.maxImpressions) {
            Logger2.d(TAG, "max impressions reached ${config.maxImpressions}", null)
            return null
        }
        if (!config.enabled) {
            Logger2.d(TAG, "disabled -> skip", null)
            return null
        }
        if (billing.observeConnected().value) {
            Logger2.d(TAG, "is pro -> skip", null)
            return null
        }
        val appRuns = prefs.appStartCount.value
        if (appRuns < config.minAppStarts) {
            Logger2.d(TAG, "min app starts not reached ($appRuns < ${config.minAppStarts}) -> skip", null)
            return null
        }
        if (!config.url.startsWith("http")) {
            Logger2.d(TAG, "invalid URL: ${config.url} -> skip", null)
            return null
        }
        val at = prefs.j(timestampKey)
        val now = System.currentTimeMillis()
        val timeDelta = now - at
        // minMinutesDelay is in minutes, so a value of 30 needs 1,800,000 ms to have passed since
        // this holder's last showing.
        if (timeDelta < config.minMinutesDelay * 60000L) {
            Logger2.d(TAG, "elapsed minutes: ${timeDelta / 60000L} | min delay: ${config.minMinutesDelay}  -> skip", null)
            return null
        }
        // A second, fixed gap of 420,000 ms (7 minutes) since any offer from this instance,
        // whichever holder showed it.
        if (now - lastAdAt < 7 * 60 * 1000) {
            Logger2.d(TAG, "min delay -> skip", null)
            return null
        }
        // State is written only here, after every gate has passed, so each non-null return counts
        // as one impression.
        lastAdAt = now
        prefs.A(timestampKey, now)
        prefs.z(countKey, prefs.i(countKey) + 1)
        return config
    }

    /**
     * Sets the flag read at the start of getOfferIfEligible, so from then on that holder gets
     * null.
     */
    fun dismissForever(screen: ResultHolder) {
        Logger2.d(TAG, "dismissForever: $screen", null)
        val key = when (screen) {
            ResultHolder.VIDEO_PLAYER -> AppPrefs.VIDEO_PLAYER_OFFER_DISMISSED
            ResultHolder.BROWSER_BANNER -> AppPrefs.BROWSER_BANNER_OFFER_DISMISSED
        }
        prefs.y(key, true)
    }

    /**
     * The browser banner's Activate: tells the tracker (premium_offer_click, as its showing was told
     * premium_offer_view), then opens the offer through [onActivate].
     */
    fun activateOffer(onActivate: (PremiumOfferConfig) -> Unit, config: PremiumOfferConfig) {
        AnalyticsTracker.getInstance().sendCustom("premium_offer_click", mapOf("feature" to "adblocker", "source" to "browser_banner"))
        onActivate(config)
    }

    companion object {
        private const val TAG = "InAppPremiumOffer"
    }
}
