package app.compose.lambdas

import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext

/** GET /ping: answers "pong", so a phone can tell the TV's server is reachable. */
class PingHandler : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(ctx: RoutingContext) {
        ctx.call.respondText("pong")
    }
}
