/*
 * Turns typed input into a URL to load. Input that matches a few special pages, an IPv4 address or
 * a web URL is returned unchanged; anything else becomes a search URL. preprocessUrl sends one
 * analytics event for every call before that split. For searches it asks the proxy client within a
 * timeout, unless the remote feature flag is off or the user is pro; a timeout or an error falls
 * back to buildSearchUrl. buildSearchUrl takes its template from a remote-config override map,
 * parsed once and cached, or from a built-in table chosen by engine ordinal.
 */
package app.search2

import android.net.Uri
import app.core.Logger2
import app.core2.WebUtils
import app.config.RemoteConfigRepository
import com.common.components.searchengine.PreprocessQueryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.regex.Pattern
import analytics.AnalyticsTracker
import app.config.Feature
import prefs.AppPrefs
import search.SearchEngine
import app.di.ProviderFactory

class SearchEngineManager(
    private val firebaseConfig: RemoteConfigRepository,
    private val rawAppPrefs: AppPrefs,
    val searchProxyClient: SearchProxyClient,
    private val appTracking: AnalyticsTracker,
    private val isProProvider: ProviderFactory
) {
    /**
     * Engine id to URL prefix. It is null until the first buildSearchUrl call. A failed parse
     * stores the empty map, so the config string is not read again.
     */
    private var urlOverrides: Map<String, String>? = null

    init {
        // The fetch runs in the background and is not awaited, so the first buildSearchUrl call
        // reads whatever config values are active at that moment.
        CoroutineScope(Dispatchers.IO).launch { firebaseConfig.fetchAndActivate() }
    }

    private fun buildSearchUrl(query: String): String {
        // The query is percent-encoded here once, so override prefixes and built-in templates both
        // receive it encoded; for example "a b" becomes "a%20b".
        val query = Uri.encode(query)
        val appPrefs = rawAppPrefs
        val engine = appPrefs.searchEngine.value
        val defaultUrlOverrides = emptyMap<String, String>()
        if (urlOverrides == null) {
            val firebaseConfigValue = firebaseConfig.firebaseConfig.getString("search_engines_search_url_override")
            urlOverrides = try {
                firebaseConfig.mutex.fromJson(Map::class.java, firebaseConfigValue) as Map<String, String>
            } catch (e: Exception) {
                defaultUrlOverrides
            }
        }
        val map = urlOverrides ?: defaultUrlOverrides
        val urlOverride = map.get(engine.id)
        // An override is a plain prefix with the encoded query appended; an empty string counts as
        // no override.
        val searchUrl = if (urlOverride != null && urlOverride.length != 0) {
            urlOverride + query
        } else {
            // Selection goes by enum position, so reordering the engine enum changes the template.
            // Ordinals 0 and 1 both give Google, and any ordinal above 15 throws.
            when (engine.ordinal) {
                0, 1 -> "https://www.google.com/search?q=$query"
                2 -> "https://duckduckgo.com/?q=$query"
                3 -> "https://www.bing.com/search?q=$query"
                4 -> "https://www.startpage.com/do/search?q=$query"
                5 -> "https://search.brave.com/search?q=$query"
                6 -> "https://search.yahoo.com/search?p=$query"
                7 -> "https://www.ecosia.org/search?q=$query"
                8 -> "https://www.baidu.com/s?wd=$query"
                9 -> "https://yandex.com/search/?text=$query"
                10 -> "https://www.perplexity.ai/search?q=$query"
                11 -> "https://search.naver.com/search.naver?query=$query"
                12 -> "https://www.qwant.com/?t=web&q=$query"
                13 -> "https://www.sogou.com/web?query=$query"
                14 -> "https://chat.openai.com/?hints=search&q=$query"
                15 -> "https://browser.hlogo.de/search/search.php?q=$query"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        var parsedUri = Uri.parse(searchUrl)
        val host = parsedUri.host
        if (host != null) {
            val path = parsedUri.path
            if (path != null && host.endsWith("google.com") && "/search" == path) {
                val builder = parsedUri.buildUpon()
                if (!parsedUri.queryParameterNames.contains("ie")) {
                    builder.appendQueryParameter("ie", "UTF-8")
                }
                if (!parsedUri.queryParameterNames.contains("oe")) {
                    builder.appendQueryParameter("oe", "UTF-8")
                }
                parsedUri = builder.build()
            }
        }

        // For the startpage id, the light-theme flag is added only when light theme is on and dark
        // theme is off.
        if (engine.id == "startpage" && appPrefs.getLightTheme() && !appPrefs.getDarkTheme()) {
            parsedUri = parsedUri.buildUpon().appendQueryParameter("t", "light").build()
        }
        return parsedUri.toString()
    }

    /**
     * requestTimeout is in milliseconds and limits only the proxy call. useProxy is only reported
     * as the "stt" analytics parameter.
     */
    suspend fun preprocessUrl(
        rawQuery: String,
        source: String? = null,
        useProxy: Boolean = false,
        requestTimeout: Long = 2000L
    ): PreprocessQueryResponse {
        val query = rawQuery.trim()
        val isUrl = when (query.trim()) {
            "about:blank", "chrome://crash", "about:addons", "about:config" -> true
            else -> {
                val pattern = Pattern.compile("^(?:https?:\\/\\/)?(25[0-5]|2[0-4]\\d|[01]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[01]?\\d?\\d)){3}(?::\\d+)?$")
                if (pattern.matcher(query).matches()) true else WebUtils.isValidWebUrl(query, true)
            }
        }

        // The pro flag is both reported to analytics and used to skip the proxy.
        val isPro = isProProvider.invoke() as Boolean

        // Track the search event analytics data
        appTracking.sendCustom(
            key = "search",
            params = mapOf(
                "query" to query,
                "source" to (source ?: ""),
                "search_engine" to rawAppPrefs.searchEngine.value.id,
                "is_url" to isUrl,
                "is_pro" to isPro,
                "stt" to useProxy
            )
        )

        // If the query is a URL, return it as is
        if (isUrl) {
            // URL-like input is returned trimmed but otherwise unchanged; no scheme is added here.
            return PreprocessQueryResponse(query)
        }

        // Otherwise ask the search proxy, falling back to the selected search engine's URL
        val processedUrl = withContext(Dispatchers.IO) {
            val useProxyConfig = firebaseConfig.getBoolean(Feature.SEARCH_PROXY)
            // The proxy is used only when the remote flag is on and the user is not pro; otherwise
            // the URL is built locally.
            if (!useProxyConfig || isPro) return@withContext PreprocessQueryResponse(buildSearchUrl(query))

            try {
                // withTimeout cancels the proxy call after requestTimeout ms, 2000 by default.
                withTimeout(requestTimeout) { searchProxyClient.search(query, rawAppPrefs.searchEngine.value.id) }
            } catch (e: TimeoutCancellationException) {
                Logger2.e("SearchEngineManager", "preprocessUrl: Timeout occurred while fetching search URL", e)
                appTracking.sendCustom("search_proxy_timeout")
                PreprocessQueryResponse(buildSearchUrl(query))
            } catch (e: Exception) {
                Logger2.e("SearchEngineManager", "preprocessUrl: Error fetching search URL", e)
                appTracking.sendCustom("search_proxy_error", mapOf("error" to e.message.toString()))
                PreprocessQueryResponse(buildSearchUrl(query))
            }
        }

        Logger2.d("SearchEngineManager", "preprocessUrl: $query -> $processedUrl", null)
        return processedUrl
    }
}
