/*
 * Shuts the remote server down in three independent steps, each in its own try. The server stop
 * runs with a 3 s limit. Relay session closing is launched but not awaited. NSD is then torn down.
 * The service scope is cancelled last, so a failure in one step does not skip the others.
 */
package app.remoteserver

import com.common.services.RemoteServerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.core.Logger2
import app.relay.WsRelayClient

/** Stops the service's server: the coroutine the service launches when it ends. */
class ServerStopCoroutine(private val service: RemoteServerService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = serverStopCoroutine(service)
}

public suspend fun serverStopCoroutine(service: RemoteServerService) {
    // remoteServer is lateinit; stopping is skipped when it was never set
    val remoteServer = try {
        service.server
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    if (remoteServer != null) {
        try {
            // If the time limit runs out, TimeoutCancellationException is thrown; it is an
            // Exception, so it is logged like any stop error.
            withTimeout(3000L) {
                withContext(Dispatchers.IO) { remoteServer.stop() }
            }
        } catch (e: Exception) {
            Logger2.e("RemoteServerService", "Error stopping server", e)
        }
    }
    try {
        // This uses the same double-checked lazy creation as on start, so a client exists to
        // close.
        if (WsRelayClient.instance == null) {
            synchronized(WsRelayClient::class.java) {
                if (WsRelayClient.instance == null) {
                    WsRelayClient.instance = WsRelayClient()
                }
            }
        }
        val client = WsRelayClient.instance!!
        // closeSession runs in the client's own scope and is not awaited here.
        client.scope.launch { client.closeSession() }
    } catch (e: Exception) {
        Logger2.e("RemoteServerService", "Error closing ws relay client", e)
    }
    try {
        service.session?.tearDown()
    } catch (e: Exception) {
        Logger2.e("RemoteServerService", "Error tearing down NSD", e)
    }
    service.scope.cancel()
}
