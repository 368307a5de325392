package app.relay

import io.ktor.client.plugins.websocket.webSocket
import io.ktor.http.HttpMethod
import java.net.URL

class BrowserConnector(
    private val client: WsRelayClient,
    private val clientId: String
) {
    suspend fun connect() {
        // Failures are swallowed, so connect returns normally whether or not the socket opened.
        try {
            // The relay's address setting, when set, stands for the service's host.
            val relay = client.relayUrl?.let { URL(it) }
            client.httpClient.webSocket(
                method = HttpMethod.Get,
                host = relay?.host ?: "relay.service.example",
                port = relay?.port ?: 6597,
                path = "/ws/$clientId",
                block = RelaySession(client, clientId)
            )
        } catch (e: Exception) {
            // connection failed
        }
    }
}
