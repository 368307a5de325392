package app.relay

import android.content.SharedPreferences
import app.core.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Creates and joins the relay session, reusing the stored one (was kind 4 of the merged
 * app.coroutines2.CoroutineTask; WsRelayClient.createSession launches it).
 */
class RelaySessionTask(
    private val storedSessionId: String?,
    private val client: WsRelayClient,
    private val preferences: SharedPreferences,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            var reused = false
            // The stored id is reused only when rejoining it succeeds; otherwise a new
            // session is created and saved, and apply() writes it in the background.
            if (storedSessionId != null && client.checkSessionExists(storedSessionId)) {
                reused = true
            }
            Logger2.d("WsRelayClient", "createAndJoinSessionReusing: old session ok : $reused")
            val sessionId = if (reused) {
                storedSessionId!!
            } else {
                val createdSessionId = client.createSessionId()
                val editor = preferences.edit()
                editor.putString("session_id", createdSessionId)
                editor.apply()
                createdSessionId
            }
            Logger2.d("WsRelayClient", "createAndJoinSessionReusing, session id: $sessionId")
            // The old job is cancelled only after an id is obtained, so a failure before
            // this line leaves the previous session job running.
            client.sessionJob?.cancel()
            client.sessionJob = client.scope.launch { BrowserConnector(client, sessionId).connect() }
        } catch (e: Exception) {
            // Cancellation is passed on; any other failure here is logged.
            if (e is CancellationException) throw e
            Logger2.d("WsRelayClient", "createAndJoinSessionReusing failed: $e")
        }
    }
}
