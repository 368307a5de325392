package app.relay

import android.content.Context
import android.content.SharedPreferences
import app.core.Logger2
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import io.ktor.websocket.close
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class WsRelayClient {
    var session: RemoteServerHost? = null
    var webSocketSession: DefaultClientWebSocketSession? = null
    var sessionJob: Job? = null
    val sessionIdState =
        MutableStateFlow("")
    val scope = CoroutineScope(
        Dispatchers.IO
    )
    val httpClient = HttpClient(OkHttp) {
        install(WebSockets)
    }

    /**
     * The relay's address when the setting "relay_url" of the ws_relay_client preferences holds one
     * (runs and tests point it at this machine); null means the service's own hosts.
     */
    var relayUrl: String? = null

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("ws_relay_client", Context.MODE_PRIVATE).also {
            relayUrl = it.getString("relay_url", null)
        }

    /**
     * Any status of 400 or above throws. Otherwise the body must be JSON with a "session_id"
     * string, or getString throws.
     */
    suspend fun createSessionId(): String {
        val url = URL((relayUrl ?: "http://relay-server.example:6597") + "/ws-session")
        val response = httpClient.post(url)
        if (response.status.value >= 400) {
            throw Exception("Failed to send HTTP request: ${response.status}")
        }
        val sessionId = JSONObject(response.bodyAsText()).getString("session_id")
        return sessionId
    }

    suspend fun checkSessionExists(sessionId: String): Boolean {
        val url = URL((relayUrl ?: "http://relay-server.example:6597") + "/session/" + sessionId)
        val response = httpClient.get(url)
        Logger2.d("WsRelayClient", "checkIfSessionExists: (${sessionId}) -> response status: ${response.status.value}")
        // Only a 2xx status counts as existing, so a 404 or a server error both lead
        // restoreSession to request a new id.
        return response.status.isSuccess()
    }

    /**
     * Returns at once. sessionIdState keeps its previous value, "" at first, until the IO
     * coroutine settles on an id.
     */
    fun restoreSession(context: Context) {
        val sharedPreferences = preferences(context)
        val sessionId = sharedPreferences.getString("session_id", null)

        scope.launch {
            // Keeps the stored session while the relay still knows it, otherwise requests a new one
            val activeId = if (sessionId != null && checkSessionExists(sessionId)) {
                sessionId
            } else {
                createSessionId().also {
                    // Only a newly created id is written. apply() saves it in the background, so a
                    // later restore can reuse it.
                    sharedPreferences.edit().putString("session_id", it).apply()
                }
            }
            sessionIdState.value = activeId
        }
    }

    /**
     * Joins the relay from the TV: the stored session when the relay still knows it, else a new one
     * ([RelaySessionTask]); returns at once.
     */
    fun createSession(context: Context) {
        val preferences = preferences(context)
        scope.launch(block = RelaySessionTask(preferences.getString("session_id", null), this, preferences))
    }

    /** Ends the relay connection: the session's socket is closed and its job cancelled. */
    suspend fun closeSession() {
        webSocketSession?.close()
        webSocketSession = null
        sessionJob?.cancel()
        sessionJob = null
    }

    companion object {
        var instance: WsRelayClient? = null
    }
}
