package main

import analytics.AnalyticsTracker
import app.core.Logger2
import com.mivodex.zeus.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import prefs.AppPrefs

/** Counts this start in the preferences and reports it, with the pro state, to the tracker. */
class StartupTrackingTask(
    val app: App,
    val prefs: AppPrefs,
    val tracker: AnalyticsTracker,
    val pro: Boolean,
    val result: Any?,
    val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        prefs.stats.countLaunch()
        val launches = prefs.stats.launchCount.intValue
        Logger2.d("AppTracking", "app start #$launches, pro: $pro")
        tracker.sendCustom("app_start", mapOf("launch_count" to launches, "pro" to pro))
    }
}
