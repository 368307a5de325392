/*
 * Answers a route with the search page HTML loaded through the host's logger, and records a page
 * view with the host's tracker before sending it.
 */
package app.relay

import io.ktor.http.ContentType
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext

/**
 * Serves the search page HTML and reports the page view.
 */
internal class SearchRoute(
    private val server: RemoteServerHost,
) : suspend (RoutingContext) -> Unit {

    override suspend fun invoke(ctx: RoutingContext) {
        // Sent as the page body if loading throws, because the exception is swallowed.
        var html = "error"
        try {
            html = server.logger.loadSearchPage()
        } catch (_: Exception) {
        }

        server.tracker("remote_server_page_handler",
            mapOf("page" to "search"))

        ctx.call.respondText(html, ContentType.Text.Html)
    }
}
