/*
 * Answers a route with the send-to-TV page HTML from the host's logger, logs that the page was
 * opened, and records a page view with the host's tracker before sending it.
 */
package app.relay

import android.util.Log
import io.ktor.http.ContentType
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext

/**
 * Serves the send-to-TV page and reports the page view.
 */
internal class SendToTvRoute(
    private val server: RemoteServerHost,
) : suspend (RoutingContext) -> Unit {

    override suspend fun invoke(ctx: RoutingContext) {
        // Placeholder body kept when loading throws.
        var html = "error"
        try {
            html = server.logger.loadSendToTvPage()
        } catch (_: Exception) {
        }

        Log.i("RemoteServer", "_sendToTvOpened")

        server.tracker("remote_server_page_handler",
            mapOf("page" to "send_to_tv"))

        ctx.call.respondText(html, ContentType.Text.Html)
    }
}
