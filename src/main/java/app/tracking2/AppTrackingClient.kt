package app.tracking2

import app.events.AnalyticsEvent
import com.common.components.tracking.apptracking.client.AppSessionDto
import com.common.components.tracking.apptracking.client.EventDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/**
 * The sender of the app's tracking events and feedback (AnalyticsTracker.sender). Events wait in
 * [pendingEvents], under [lock], until [retryLimit] of them are queued or [flushEvents] is called.
 */
interface AppTrackingClient {
    val scope: CoroutineScope
    val lock: Mutex
    val pendingEvents: ArrayDeque<EventDto>
    val retryLimit: Int
    /** The session the tracking server gave at app start (user id, session id, token); null before. */
    val session: AppSessionDto?

    fun trackEvent(event: AnalyticsEvent)
    fun sendCustom(key: String, params: Map<String, Any?>?, inList: Boolean?)
    fun sendFeedback(subject: String?, text: String, attachments: List<Any?>, includeDiagnostics: Boolean, data: Map<String, Any?>)
    suspend fun flushEvents()
}
