/*
 * Turns VIEW intents into navigation routes and builds query URLs from a base URL. parseIntent
 * checks the action, data, scheme and host in that order and returns null at the first miss. Web
 * links become generic external links whatever their host. Links with the custom scheme and the
 * expected host are sent by path prefix to open, search or video-player routes, which are built
 * from query parameters. buildUrl appends parameters to baseUrl, and the constructor sets baseUrl
 * only for type 7.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.core.Logger2
import app.nav.GenericExternalLink
import app.nav.OpenUrl
import app.nav.OpenVideoPlayer
import app.nav.Route
import app.nav.Search
import java.time.Duration
import org.json.JSONObject

/**
 * Deep-link parser and URL builder; type is fixed by the constructor.
 */
class DeepLinkHelper {
    /**
     * Stays null unless the constructor receives 7, and buildUrl reads it as its starting URI.
     */
    var baseUrl: String? = null
    val type: Int

    /**
     * Converts a VIEW intent into the matching navigation target, or returns null if it is not handled.
     */
    fun parseIntent(intent: Intent): Route? {
        if (intent.action != Intent.ACTION_VIEW) return null
        // Logs the data URI, or returns null when there is none, before any scheme is read.
        intent.data?.let { uri ->
            Logger2.d("CustomLaunchIntentHelper", "Intent data: $uri")
        } ?: return null

        val scheme = intent.data?.scheme ?: return null
        val host = intent.data?.host ?: return null

        // http and https are matched before the host check, so a link to any web host becomes a
        // GenericExternalLink.
        val result = scheme == "http" || scheme == "https"
        if (result) {
            return GenericExternalLink(intent.data!!)
        }
        if (!(scheme == "zeusbrowser")) {
            return null
        }

        if (!(host == "launcher.example")) {
            return null
        }

        // A missing path becomes empty, matches no prefix below and falls through to null.
        val path = intent.data?.path ?: ""
        return when {
            // The checks are prefix matches, so a path such as "/opener" also takes this branch.
            path.startsWith("/open") -> {
                val url = intent.data?.getQueryParameter("url")
                // Only "true", in any case, gives true; a value such as "1", or no parameter at
                // all, gives false.
                val fullscreen =
                    intent.data?.getQueryParameter("fullscreen").toBoolean()
                val source = intent.data?.getQueryParameter("source")

                if (url == null) {
                    return null
                }

                OpenUrl(
                    url = url,
                    source = source,
                    fullscreen = fullscreen,
                )
            }
            path.startsWith("/search") -> {
                // When both q and query are present, q wins.
                var search = intent.data?.getQueryParameter("q")
                if (search == null) {
                    search = intent.data?.getQueryParameter("query")
                    if (search == null)
                        return null
                }
                val fullscreen =
                    intent.data?.getQueryParameter("fullscreen").toBoolean()
                val source = intent.data?.getQueryParameter("source")

                return Search(
                    q = search,
                    source = source,
                    fullscreen = fullscreen
                )
            }

            path.startsWith("/video-player") -> {
                // Each value is decoded once by getQueryParameter, e.g.
                // %2541 becomes %41.
                val videoUrl = intent.data?.getQueryParameter("url")
                    ?: return null
                val title = intent.data?.getQueryParameter("title")
                val sourceUrl = intent.data?.getQueryParameter("sourceUrl")
                val thumbnailUrl = intent.data?.getQueryParameter("thumbnailUrl")
                val mimeType = intent.data?.getQueryParameter("mimeType")
                // Whole seconds only: "90" gives 90 seconds, while "1.5" or a missing value leaves
                // seekTo null.
                val seekTo = intent.data?.getQueryParameter("seekTo")?.toIntOrNull()?.let { Duration.ofSeconds(it.toLong()) }

                // Reads a JSON object of header names to values; an absent parameter also gives an
                // empty map.
                val headers = intent.data?.getQueryParameter("headers")?.let {
                    try {
                        val json = JSONObject(it)
                        json.keys().asSequence().associateWith { key -> json.getString(key) }
                    } catch (e: Exception) {
                        // Any parse failure drops every header, not just the bad entry.
                        Logger2.e("CustomLaunchIntentHelper", "Error decoding headers JSON: ${e.message}")
                        emptyMap()
                    }
                } ?: emptyMap()

                return OpenVideoPlayer(
                    title = title,
                    url = videoUrl,
                    headers = headers,
                    mimeType = mimeType,
                    seekTo = seekTo,
                    sourceUrl = sourceUrl,
                    thumbnailUrl = thumbnailUrl
                )
            }

            else -> null
        }
    }

    /**
     * Needs a non-null baseUrl, which only type 7 sets. appendQueryParameter encodes each key and value.
     */
    fun buildUrl(params: Map<String, String>): String {
        val builder = Uri.parse(baseUrl).buildUpon()

        params.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }

        // With type 7 and params {"q" to "a b"}, the result is the base URL followed by
        // "?q=a%20b".
        return builder.build().toString()
    }

    constructor(`int`: Int) {
        this.type = `int`

        // Every type other than 7 keeps baseUrl null.
        if (`int` == 7) baseUrl = "zeusbrowser://launcher.example"
    }

    companion object {

        /**
         * A shared, nullable slot that nothing in this class assigns.
         */
        var instance: DeepLinkHelper? = null
    }
}
