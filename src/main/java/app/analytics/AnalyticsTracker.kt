/*
 * Counts app and UI events by keeping a stored integer per event key in a private
 * SharedPreferences file. Callers either pass an AnalyticsEvent to inc or pass a raw key string to
 * onKeyClicked, which maps it to an event. Building the tracker records one app start. Each
 * increment runs in an IO-dispatcher coroutine and updates an in-memory map and the stored value
 * under one lock, while getAllCounts reads only the stored values, so a read right after inc may
 * not include it yet.
 */
package app.analytics

import android.content.Context
import androidx.core.content.edit
import app.billing.ProductPurchasedEvent
import app.home.ClickBookmarksEvent
import app.home.ClickBuyPremiumEvent
import app.home.ClickClearDataEvent
import app.home.ClickDownloadsEvent
import app.home.ClickHistoryEvent
import app.home.ClickIncognitoOnEvent
import app.home.ClickLockEvent
import app.home.ClickNewsEvent
import app.home.ClickSearchEvent
import app.home.ClickSettingsEvent
import app.home.ClickSpeedtestEvent
import app.home.ClickVideosEvent
import analytics.ActivateFreeTrialSwitchEvent
import analytics.AppPinBuyProEvent
import analytics.ClickBuyEvent
import analytics.ClickBuyLifetimeSubscriptionEvent
import analytics.ClickBuyMonthlySubscriptionEvent
import analytics.ClickBuyProSettingsEvent
import analytics.ClickBuyYearlySubscriptionEvent
import analytics.ClickBuyYearlyWithTrialSubscriptionEvent
import analytics.ClickCancelSubscriptionSettingsEvent
import analytics.OpenScreenEvent
import analytics.SetHomepageBuyProEvent
import analytics.SetHomepageModalViewEvent
import analytics.ShortcutsBuyProEvent
import analytics.ShortcutsModalViewEvent
import analytics.VideoPlayerTrialTimeoutDialogShownEvent
import analytics.VideoPlayerTrialTimeoutGetProClickedEvent
import analytics.VideoPlayerTrialTimeoutSkipEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalyticsTracker(app: Context) {

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Lazy so the preferences file opens on first use, not in the constructor; the init increment
     * reaches it from an IO coroutine, but getAllCounts opens it on the caller's thread if it runs
     * first.
     */
    private val prefsLazy = lazy {
        app.getSharedPreferences("analytics_counts", Context.MODE_PRIVATE)
    }

    private val prefs by prefsLazy

    /**
     * Per-instance counts that start empty on each construction, unlike the stored totals; the map
     * is also the lock for every increment.
     */
    private val eventCounts = mutableMapOf<String, Int>()

    init {
        // One start per tracker instance; the stored total keeps growing across launches as long
        // as the preferences file survives.
        inc(AnalyticsEvent.APP_STARTS)
    }

    fun inc(event: AnalyticsEvent) {
        // Launched rather than run inline, so callers on the main thread never wait for the
        // preferences read and write.
        scope.launch {
            // The lock makes each read-then-write atomic; without it two coroutines could both
            // read 4 and both store 5, losing a count.
            synchronized(eventCounts) {
                // A missing key starts at 1; an existing 4 becomes 5.
                eventCounts[event.key] = eventCounts[event.key]?.plus(1) ?: 1
                // core-ktx edit applies by default, so getInt sees the new value at once while the
                // disk write happens later.
                prefs.edit { putInt(event.key, prefs.getInt(event.key, 0) + 1) }
            }
        }
    }

    /**
     * Lists every AnalyticsEvent, with 0 for events never stored; it reads persisted values rather
     * than eventCounts, so earlier launches are included.
     */
    fun getAllCounts(): Map<String, Int> =
        AnalyticsEvent.entries.associate { it.key to prefs.getInt(it.key, 0) }

    /**
     * Branches are tried top to bottom against keys owned by other event types, and the first
     * equal key wins. A key that matches no branch is ignored, and the two empty branches match a
     * key only to leave it uncounted.
     */
    fun onKeyClicked(key: String) {
        when (key) {
            ClickBookmarksEvent.event.key -> {
                inc(AnalyticsEvent.HOME_BOOKMARKS_CLICK)
            }

            ClickBuyPremiumEvent.event.key -> {
                inc(AnalyticsEvent.HOME_PREMIUM_CLICK)
            }

            ClickClearDataEvent.event.key -> {
                inc(AnalyticsEvent.HOME_CLEAR_CLICK)
            }

            ClickDownloadsEvent.event.key -> {
                inc(AnalyticsEvent.HOME_DOWNLOADS_CLICK)
            }

            ClickHistoryEvent.event.key -> {
                inc(AnalyticsEvent.HOME_HISTORY_CLICK)
            }

            ClickIncognitoOnEvent.event.key -> {
                inc(AnalyticsEvent.HOME_INCOGNITO_CLICK)
            }

            ClickLockEvent.event.key -> {
                inc(AnalyticsEvent.HOME_LOCK_CLICK)
            }

            ClickSearchEvent.event.key -> {
                inc(AnalyticsEvent.HOME_SEARCH_CLICK)
            }

            ClickSettingsEvent.event.key -> {
                inc(AnalyticsEvent.HOME_SETTINGS_CLICK)
            }

            ClickVideosEvent.event.key -> {
                inc(AnalyticsEvent.HOME_VIDEOS_CLICK)
            }

            ClickNewsEvent.event.key -> {
                inc(AnalyticsEvent.HOME_NEWS_CLICK)
            }

            ClickSpeedtestEvent.event.key -> {
                inc(AnalyticsEvent.HOME_SPEEDTEST_CLICK)
            }

            ProductPurchasedEvent.PRODUCT_PURCHASED.key -> {
                inc(AnalyticsEvent.PREMIUM_PURCHASED)
            }

            "vp_open" -> {
                // Video player keys are matched as plain string literals, so any change in the
                // sender's spelling silently stops this count.
                inc(AnalyticsEvent.VIDEO_PLAYER_OPENED)
            }

            "vp_recommendation_click" -> {
                inc(AnalyticsEvent.VIDEO_RECOMMENDATION_CLICK)
            }

            ActivateFreeTrialSwitchEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.PREMIUM_TRIAL_ON)
            }

            AppPinBuyProEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.APP_PIN_BUY_PRO_CLICK)
            }

            ClickBuyEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.PREMIUM_BUY_CLICK)
            }

            ClickBuyLifetimeSubscriptionEvent.INSTANCE.key -> {
                // Not counted.
            }

            ClickBuyMonthlySubscriptionEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.PREMIUM_MONTHLY_CLICK)
            }

            ClickBuyProSettingsEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.SETTINGS_BUY_PREMIUM_CLICK)
            }

            ClickBuyYearlySubscriptionEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.PREMIUM_YEARLY_CLICK)
            }

            ClickBuyYearlyWithTrialSubscriptionEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.PREMIUM_YEARLY_WITH_TRIAL_CLICK)
            }

            ClickCancelSubscriptionSettingsEvent.INSTANCE.key -> {
                // Not counted.
            }

            OpenScreenEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.PREMIUM_MODAL_VIEW)
            }

            VideoPlayerTrialTimeoutDialogShownEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.VIDEO_PLAYER_TIMEOUT_MODAL_VIEW)
            }

            VideoPlayerTrialTimeoutGetProClickedEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.VIDEO_PLAYER_TIMEOUT_BUY_CLICK)
            }

            VideoPlayerTrialTimeoutSkipEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.VIDEO_PLAYER_TIMEOUT_SKIP_CLICK)
            }

            SetHomepageModalViewEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.SET_HOMEPAGE_MODAL_VIEW)
            }

            SetHomepageBuyProEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.SET_HOMEPAGE_BUY_CLICK)
            }

            ShortcutsModalViewEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.SHORTCUTS_MODAL_VIEW)
            }

            ShortcutsBuyProEvent.INSTANCE.key -> {
                inc(AnalyticsEvent.SHORTCUTS_BUY_CLICK)
            }
        }
    }
}
