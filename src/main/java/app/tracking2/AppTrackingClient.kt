package app.tracking2

import android.content.Context
import android.os.Build
import app.core.Logger2
import app.events.AnalyticsEvent
import com.common.components.serverapi.ServerAddress
import com.common.components.tracking.apptracking.client.AppSessionDto
import com.common.components.tracking.apptracking.client.AppStartDto
import com.common.components.tracking.apptracking.client.DeviceType
import com.common.components.tracking.apptracking.client.EventDto
import com.common.components.tracking.apptracking.client.EventsBatchDto
import com.common.components.tracking.apptracking.client.FeedbackDto
import com.common.components.tracking.apptracking.client.TrackingApiService
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient

/**
 * The client of the app's own tracking server (AnalyticsTracker.sender): [track] opens the app's
 * session (the user id is kept across starts) and then flushes the queued events periodically
 * (RetryLoop); events wait in [pendingEvents], under [lock], until [retryLimit] of them are queued
 * or [flushEvents] is called; feedback is sent as it comes. The app's API key is not in the tree,
 * so its header goes empty. (Written from its callers: AppTrackingSetup builds and starts it, the
 * trackers and the background flush call it, TrackingServiceProvider builds its service from
 * [appInfo] and [userPrefs].)
 */
class AppTrackingClient(val app: Context, val versionName: String, val versionCode: Int) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val lock = Mutex()
    val pendingEvents = ArrayDeque<EventDto>()
    var retryLimit = 20
    var timeoutSeconds = 30
    var maxSessionAttempts = 15

    /** The session the tracking server gave at app start (user id, session id, token); null before. */
    @Volatile
    var session: AppSessionDto? = null

    /** The HTTP client, the Retrofit instance on it and the service (TrackingServiceProvider modes 0 and 1). */
    val appInfo = lazy { OkHttpClient.Builder().addInterceptor(ServerAddress).build() }
    val userPrefs = lazy(TrackingServiceProvider(this, 0))
    private val api = lazy(TrackingServiceProvider(this, 1))
    private val service get() = api.value as TrackingApiService
    private val stored = app.getSharedPreferences("app_tracking", Context.MODE_PRIVATE)

    /** Opens the session, trying up to [maxSessionAttempts] times [timeoutSeconds] apart, then keeps flushing. */
    suspend fun track(deviceType: DeviceType, properties: Map<String, Any>) {
        var attempts = 0
        while (session == null && attempts++ < maxSessionAttempts) {
            try {
                val start = AppStartDto(stored.getString("user_id", null), false, Locale.getDefault().language, properties,
                    app.packageName, versionCode, "android", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL, deviceType)
                val response = service.appStart(API_KEY, start)
                session = response.body()?.also { stored.edit().putString("user_id", it.userId).apply() }
            } catch (e: Exception) {
                Logger2.e("AppTracking", "appStart: ", e)
            }
            if (session == null) delay(timeoutSeconds * 1000L)
        }
        if (session != null) RetryLoop(this).run(scope)
    }

    fun trackEvent(event: AnalyticsEvent) {
        @Suppress("UNCHECKED_CAST")
        enqueue(EventDto(event.key, event.params?.filterValues { it != null } as Map<String, Any>?, event.timestamp, null))
    }

    fun sendCustom(key: String, params: Map<String, Any?>?, inList: Boolean?) {
        @Suppress("UNCHECKED_CAST")
        enqueue(EventDto(key, params?.filterValues { it != null } as Map<String, Any>?, System.currentTimeMillis(), inList))
    }

    fun enqueue(event: EventDto) {
        scope.launch {
            lock.withLock {
                // Drops from the front while full, so the buffer holds at most MAX_BUFFER_SIZE events.
                while (pendingEvents.size >= MAX_BUFFER_SIZE) {
                    pendingEvents.removeFirst()
                }
                pendingEvents.addLast(event)
                // The flush runs while the lock is still held, so no event can be added during it.
                if (pendingEvents.size >= retryLimit) {
                    flushEvents()
                }
            }
        }
    }

    /** Sends the queued events as one batch; false when there is no session yet or the server refused them. */
    suspend fun flushEvents(): Boolean {
        val current = session ?: return false
        if (pendingEvents.isEmpty()) return true
        val events = pendingEvents.toList()
        return try {
            val batch = EventsBatchDto(app.packageName, versionCode, current.userId, current.sessionId, events, System.currentTimeMillis())
            val sent = service.sendEventsBatch(API_KEY, current.jwt, batch).isSuccessful
            if (sent) repeat(events.size) { pendingEvents.removeFirst() }
            sent
        } catch (e: Exception) {
            Logger2.e("AppTracking", "flushEvents: ", e)
            false
        }
    }

    /** Sends a feedback (its extras in [data], with the user's issues and e-mail when given, and whether the user is paid); none before the session. */
    @Suppress("UNUSED_PARAMETER")
    fun sendFeedback(subject: String?, text: String, attachments: List<Any?>, isPaidUser: Boolean, data: Map<String, Any?>) {
        scope.launch {
            val current = session ?: return@launch
            try {
                @Suppress("UNCHECKED_CAST")
                val feedback = FeedbackDto(app.packageName, versionCode, current.userId, current.sessionId, subject ?: "feedback", text,
                    data["email"] as String?, data["issues"] as List<String>?, isPaidUser, data)
                service.sendFeedback(API_KEY, current.jwt, feedback)
            } catch (e: Exception) {
                Logger2.e("AppTracking", "sendFeedback: ", e)
            }
        }
    }

    /** The code the tracking server gives for an event a web screen's page reports; null before the session or when it fails. */
    suspend fun getExternalTrackingCode(): String? {
        val current = session ?: return null
        return try {
            service.getExternalTrackingCode(API_KEY, current.jwt).body()?.code
        } catch (e: Exception) {
            Logger2.e("AppTracking", "getExternalTrackingCode: ", e)
            null
        }
    }

    companion object {
        private const val API_KEY = ""
        private const val MAX_BUFFER_SIZE = 2000
    }
}
