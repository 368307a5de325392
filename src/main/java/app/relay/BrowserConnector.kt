package app.relay

import io.ktor.client.plugins.websocket.webSocket
import io.ktor.http.HttpMethod
import app.coroutines2.CoroutineTask

class BrowserConnector(
    private val client: WsRelayClient,
    private val clientId: String
) {
    suspend fun connect() {
        // Failures are swallowed, so connect returns normally whether or not the socket opened.
        try {
            client.httpClient.webSocket(
                method = HttpMethod.Get,
                host = "relay.service.example",
                port = 6597,
                path = "/ws/$clientId",
                block = CoroutineTask(client, clientId, null, 5)
            )
        } catch (e: Exception) {
            // connection failed
        }
    }
}
