// Stand-in for Firebase Sessions (com.google.firebase.sessions): no session is sent; a session
// event is encoded to JSON, and the lifecycle service binds nothing.
package com.google.firebase.sessions

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.firebase.components.ComponentContainer
import org.json.JSONObject

class SessionEvent(val eventType: String, val sessionId: String, val timestampUs: Long)

object SessionEvents {
    @JvmField val SESSION_EVENT_ENCODER = Encoder()

    class Encoder {
        fun encode(event: SessionEvent): String = JSONObject()
            .put("event_type", event.eventType)
            .put("session_id", event.sessionId)
            .put("event_timestamp_us", event.timestampUs)
            .toString()
    }
}

/** Makes the sessions components; there are none to make. */
object FirebaseSessionsRegistrar {
    @JvmStatic fun a(container: ComponentContainer): Any? = null
    @JvmStatic fun b(container: ComponentContainer): Any? = null
}

class SessionLifecycleService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
