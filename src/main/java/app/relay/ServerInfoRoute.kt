/*
 * Builds a ServerInfo from values read from the host on each request, turns it into text with
 * bn.l().g, and sends that text with a JSON content type.
 */
package app.relay

import com.garralia.remote.ServerInfo
import io.ktor.http.ContentType
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext

/**
 * Responds with a ServerInfo JSON payload describing this server.
 */
internal class ServerInfoRoute(
    private val server: RemoteServerHost,
) : suspend (RoutingContext) -> Unit {

    override suspend fun invoke(ctx: RoutingContext) {
        // The host's registry() result fills the version slot of the payload.
        val appVersion = server.registry()
        // The leading 2 is fixed for every response.
        val info = ServerInfo(
            2,
            server.appId(),
            appVersion,
            server.serviceName,
            server.cacheStore()
        )
        val json = bn.l().g(info)
        ctx.call.respondText(json, ContentType.Application.Json)
    }
}
