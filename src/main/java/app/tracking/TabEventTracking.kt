/*
 * Collects per-tab analytics events from lifecycle callbacks and custom tab events, and
 * initializes the mobile ads SDK once. TabEventTracking maps tab ids to each tab's
 * TabHostStateTracker. Its two lifecycle overrides stamp or accumulate time in each tracker's
 * tabState and count resume and pause events. onCustomTabEvent turns TabEvent subclasses into
 * counter increments on the matching tab. UserConsentChecker registers itself with the activity at
 * construction, stores a consent info object in h, and launches MobileAds.initialize on a
 * background coroutine at most once.
 */
package app.tracking

import android.util.Log


import androidx.lifecycle.LifecycleOwner
import app.actions2.TabManager
import app.config.RemoteConfigRepository
import app.core.Logger2
import app.events.TabEvent
import app.events.VideoFoundEvent
import app.main.MainActivity2

import analytics.AnalyticsTracker

import com.google.android.gms.ads.MobileAds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import wi.b_2
import wi.e0_2
import wi.k0_2

import java.util.concurrent.atomic.AtomicBoolean

class TabEventTracking(
    val tabManager: TabManager,
    val appTracking: AnalyticsTracker,
    val remoteConfig: RemoteConfigRepository,
) : androidx.lifecycle.f_2 {
    /**
     * Insertion-ordered map from tab id to that tab's tracker; only tabs present here receive
     * lifecycle time and custom events.
     */
    val visitedTabs = LinkedHashMap<Int, TabHostStateTracker>()

    override fun v(owner: LifecycleOwner) {
        Logger2.debug(TAG, "onStart", null)
        for (tt in visitedTabs.values) {
            val state = tt.tabState
            // Stores the current time in e as the start point that the pause override subtracts
            // from.
            state.e = System.currentTimeMillis()
            tt.eventCounters.count(TrackingEvent.LifecycleResumed)
        }
    }

    override fun k(owner: LifecycleOwner) {
        Logger2.debug(TAG, "onPause", null)
        for (tt in visitedTabs.values) {
            val state = tt.tabState
            // add the seconds spent in the current state
            val elapsed = (System.currentTimeMillis() - state.e) / 1000
            // The cast throws if f holds anything other than a TabState; a collects Inactive time,
            // b WebviewVisible, c WebViewFullscreen and d VideoPlayer.
            when (state.f as TabState) {
                TabState.Inactive -> state.a += elapsed
                TabState.WebviewVisible -> state.b += elapsed
                TabState.WebViewFullscreen -> state.c += elapsed
                TabState.VideoPlayer -> state.d += elapsed
            }
            tt.eventCounters.count(TrackingEvent.LifecyclePaused)
        }
    }

// custom events:

    fun onCustomTabEvent(id: Int, event: TabEvent) {
        Logger2.debug(TAG, "customTabEvent: $id: $event", null)
        // Events for ids not in visitedTabs are ignored.
        val tt = visitedTabs[id] ?: return
        val ec = tt.eventCounters
        when (event) {
            is VideoFoundEvent -> {
                ec.count(TrackingEvent.VideoFound)
            }
            is OnPlayerStarted -> {
                Logger2.debug(TabHostStateTracker.TAG, "(${tt.tabId}) onPlayerStarted", null)
                // OnPlayerStarted is the only custom event here that also touches tabState,
                // passing VideoPlayer to tabState.b.
                tt.tabState.b(TabState.VideoPlayer)
                ec.count(TrackingEvent.VideoPlayerStarted)
            }
            is PlaybackSuccessEvent -> {
                ec.count(TrackingEvent.PlaybackSuccess)
            }
            is PlaybackErrorEvent -> {
                ec.count(TrackingEvent.PlaybackError)
            }
            is RecommendationClickEvent -> {
                ec.count(TrackingEvent.RecommendationClick)
            }
            is FullscreenHelperTap -> {
                ec.count(TrackingEvent.FullscreenHelperClick)
            }
        }
    }

    companion object {
        const val TAG = "TabEventTracking"
    }
}

// UMP/user consent:

class UserConsentChecker(
    val activity: MainActivity2,
) : androidx.lifecycle.f_2 {
    val coroutineScope = CoroutineScope(Dispatchers.Default)
    var consentInfo: k0_2? = null

    init {
        activity.i().a(this)
    }

    private val userConsentTask = AtomicBoolean(false)

    override fun h(owner: LifecycleOwner) {
        val info = b_2.a(activity).P.zza_2() as k0_2
        consentInfo = info
    }

    fun initMobileAds() {
        // getAndSet flips the flag atomically, so repeated or concurrent calls start
        // initialization at most once per instance.
        if (userConsentTask.getAndSet(true)) {
            Log.d(TAG, "initializeMobileAdsSdk: already called")
            return
        }
        Log.d(TAG, "initializing MobileAdsSdk")
        coroutineScope.launch {
            MobileAds.initialize(activity)
        }
    }

    companion object {
        const val TAG = "UserConsentChecker"
    }
}
