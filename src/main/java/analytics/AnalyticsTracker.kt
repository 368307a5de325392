/*
 * Sends analytics events and user feedback through an optional AppTrackingClient, running all work
 * on an IO coroutine scope. trackEvent forwards an event to the client once one is set and queues
 * it in pendingEvents until then. sendFeedback gathers recent history URLs, counters from
 * AppPrefs, the previous-run crash flag and device specs into one ordered map before sending it.
 * Screen views reach trackEvent through screenTracker and EventForwarder kind 0. getInstance
 * lazily makes the process-wide tracker.
 */
package analytics

import app.core.Logger2
import app.core2.DeviceInfo
import app.events.AnalyticsEvent
import app.db.entity.HistoryEntry
import app.history.HistoryRepository
import prefs.AppPrefs
import app.screens.ScreenViewTracker
import app.tracking2.AppTrackingClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalyticsTracker {

    /**
     * When this is null, sendFeedback leaves out every screen, RAM, storage and CPU key.
     */
    var deviceInfo: DeviceInfo? = null

    /**
     * While this is null, trackEvent queues events, and sendCustom and sendFeedback send nothing.
     */
    var sender: AppTrackingClient? = null

    /**
     * Lists the names of switched-on features in a fixed order. For example, only adblocker and
     * appLock on gives ["adblocker", "appLock"], and none on gives an empty list.
     */
    internal fun enabledFeatures(ap: AppPrefs): ArrayList<String> {
        val features = ArrayList<String>()
        if (ap.adblocker.value) features.add("adblocker")
        if (ap.videoFinder.value) features.add("videoFinder")
        if (ap.fullscreenHelper.value) features.add("fullscreenHelper")
        if (ap.cookieBannerBlocker.value) features.add("cookieBannerBlocker")
        if (ap.appLock.value) features.add("appLock")
        return features
    }

    fun sendFeedback(
        text: String,
        subject: String?,
        includeDiagnostics: Boolean,
        historyRepository: HistoryRepository,
        rawAppPrefs: AppPrefs
    ) {
        // LinkedHashMap keeps keys in insertion order, so the extras go out in the order they are
        // put below.
        val feedbackData = LinkedHashMap<String, Any?>()
        scope.launch {
            val _history = historyRepository.getHistory(0, 15)
            // A null history becomes an empty list. Each entry is cast to HistoryEntry, so any
            // other type throws inside the coroutine and nothing is sent. distinct keeps the first
            // occurrence of each URL in its order.
            val _urlList = _history.orEmpty().map { (it as HistoryEntry).url }.distinct()

            val _appStarts = rawAppPrefs.appStartCount.state.intValue
            val _entersFullscreen = rawAppPrefs.enterFullscreenCount.state.intValue
            val _crashes = rawAppPrefs.crashCount.state.intValue

            var _lastCrashed = false
            try {
                // If Crashlytics fails, the error is only logged and the flag stays false, so
                // feedback still goes out.
                _lastCrashed = FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()
            } catch (e: Exception) {
                Logger2.e("AppTracking", "Error getting crashlytics info", e)
            }

            feedbackData["last_visited_sites"] = _urlList
            feedbackData["app_starts"] = _appStarts
            feedbackData["crashes"] = _crashes
            feedbackData["enabled_features"] = enabledFeatures(rawAppPrefs)
            feedbackData["search_engine"] = rawAppPrefs.searchEngine.get().name
            feedbackData["previous_execution_crashed"] = _lastCrashed

            // Device specs, flattened to top-level extras keys.
            deviceInfo?.let { info ->
                feedbackData["screen_width"] = info.screenWidth
                feedbackData["screen_height"] = info.screenHeight
                feedbackData["screen_density"] = info.screenDensity
                feedbackData["total_ram_mb"] = info.ramSizeMB
                feedbackData["total_storage_mb"] = info.diskSizeMb
                feedbackData["available_storage_mb"] = info.freeStorageMb
                feedbackData["cpu_count"] = info.cpuCount
                feedbackData["cpu_arch"] = info.cpuArch
            }

            feedbackData["enter_fullscreen_ctr"] = _entersFullscreen

            try {
                // A failing send is logged and not rethrown, so the caller never learns of it.
                sender?.sendFeedback(subject, text, emptyList(), includeDiagnostics, feedbackData)
            } catch (e: Exception) {
                Logger2.e("AppTracking", "sendFeedback: ", e)
            }
        }
    }

    companion object {
        /**
         * The volatile field lets the unlocked first read in getInstance see a tracker that
         * another thread has fully published.
         */
        @JvmField @Volatile var instance: AnalyticsTracker? = null

        /** The shared tracker, made under the class lock on first use, as the other callers do inline. */
        @JvmStatic
        fun getInstance(): AnalyticsTracker =
            instance ?: synchronized(AnalyticsTracker::class.java) {
                // The second check under the lock stops two racing threads from each creating a
                // tracker.
                instance ?: AnalyticsTracker().also { instance = it }
            }

        /** trackEvent in the static form the callers use (R8's static bridge of the member). */
        @JvmStatic
        fun trackEvent(tracker: AnalyticsTracker, event: AnalyticsEvent) = tracker.trackEvent(event)
    }

    /**
     * Writers add to this list only while holding its own monitor, so any reader should lock on it
     * too.
     */
    val pendingEvents: ArrayList<AnalyticsEvent> = ArrayList()
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * EventForwarder kind 0 casts each value to ScreenViewEvent and passes it to trackEvent.
     */
    val screenTracker = ScreenViewTracker(EventForwarder(0, this))

    fun trackEvent(event: AnalyticsEvent) {
        scope.launch {
            // Reads sender once, so a concurrent change cannot make it null between the check and
            // the call.
            val client = sender
            if (client == null) {
                synchronized(pendingEvents) { pendingEvents.add(event) }
            } else {
                client.trackEvent(event)
            }
        }
    }

    /**
     * Unlike trackEvent, this does not queue anything: with no sender the custom event is dropped.
     */
    fun sendCustom(key: String, params: Map<String, Any?>? = null, inList: Boolean? = null) {
        scope.launch {
            sender?.sendCustom(key, params, inList)
        }
    }

    /** Reader mode was opened on a page (the tab toolbar's reader button). */
    fun trackReaderOpened() = sendCustom("reader_mode_enabled")
}
