package app.relay

import android.util.Log
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext
import app.remote.Search

/**
 * POST /search handler — reads the trimmed `q` query parameter and hands
 * the search to the EventBridge.
 *
 * Returns 400 Bad Request if it is missing or blank, else 200 OK.
 */
internal class SearchPostRoute : suspend (RoutingContext) -> Unit {

    override suspend fun invoke(ctx: RoutingContext) {
        // A missing q becomes empty, and a whitespace-only q trims to empty, so both get 400.
        val query = ctx.call.request.queryParameters["q"]?.trim() ?: ""
        if (query.isEmpty()) {
            ctx.call.response.status(HttpStatusCode.BadRequest)
            ctx.call.respond("missing 'q' parameter")
            return
        }

        Log.i("RemoteServer", "POST /search: q='$query'")

        // Double-checked creation: the outer check skips the lock once an instance exists, and the
        // inner one stops concurrent requests from each creating one.
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }

        val bridge = EventBridge.instance!!
        bridge.search(Search(query, "http-server", false, false))

        ctx.call.respond(HttpStatusCode.OK)
    }
}
