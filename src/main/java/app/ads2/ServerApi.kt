/*
 * Gathers the browser's server-provided data behind one object: JavaScript files, per-host
 * configs, the video player blacklist, top websites, intro and home-video configs and the country
 * code. It draws on a file cache, a static-files client and a remote API client. Construction
 * starts a background load on Dispatchers.IO. Callers needing scripts wait on scriptsReady, and
 * callers needing host configs or the blacklist wait on ready. Most fetchers return an unexpired
 * cached item, else fetch and hand non-empty results to the cache; only the intro and home-video
 * getters then fall back to an expired cached value.
 */
package app.ads2

import app.core.Logger2
import app.core2.UrlHostUtils
import prefs.AppPrefs
import app.webview2.ViewportMode
import com.common.components.ads.custom.AdRequest
import com.common.components.ads.custom.CustomAd
import com.common.components.serverapi.BrowserStaticFilesService
import com.common.components.serverapi.ConfigV2Raw
import com.common.components.serverapi.HomeVideo
import com.common.components.serverapi.IntroConfig
import com.common.components.serverapi.TopWebsite
import com.common.components.serverapi.VideoPlayerBlacklistItem
import com.mivodex.zeus.App
import app.cache.FileCache
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ServerApi(
    app: App,
    private val rawAppPrefs: AppPrefs
) {
    private val cache = FileCache(app)
    private val staticFilesClient = StaticFilesClient(app)
    val remoteApi = BrowserApiClient(app)

    /**
     * Keyed by slug and holding script text. It is concurrent because coroutines on Dispatchers.IO
     * write it while getCachedScript reads it on the caller's thread.
     */
    private val scriptCache = java.util.concurrent.ConcurrentHashMap<ScriptSlug, String>()

    private var configList: List<ConfigV2Raw>? = null

    /**
     * Completes true once the prefetch loop ends, even if some scripts failed to load, and false
     * only when an exception escapes that loop.
     */
    val scriptsReady = CompletableDeferred<Boolean>()

    /**
     * Completes after host configs and the blacklist are loaded, but before top websites are, so
     * topWebsites can still be null after this completes.
     */
    val ready = CompletableDeferred<Boolean>()
    /**
     * Filled by loadHostConfigs, with one route per host, and queried through findHostConfig.
     */
    private val hostConfigs = RemoteConfigs()
    /**
     * Filled once by loadVideoPlayerBlacklist on the IO scope and stays empty if that load fails.
     */
    val videoPlayerBlacklist = arrayListOf<VideoPlayerBlacklistItem>()

    /** The top websites the server lists for the user's country; null until they are loaded. */
    @Volatile
    var topWebsites: List<TopWebsite>? = null
        private set

    /** The values the app has built in, used while the server's are missing. */
    val defaults = Defaults

    object Defaults {
        /**
         * The cast is unchecked because TOP_WEBSITES is cast to List<TopWebsite> without a check.
         */
        @Suppress("UNCHECKED_CAST")
        val topWebsites: List<TopWebsite> get() = TopWebsites.TOP_WEBSITES as List<TopWebsite>
    }

    private val scope = CoroutineScope(Dispatchers.IO)
    private var cachedCountry: String? = null
    /**
     * Created on the first getCountryCodeFromIp call and then kept, so a null result is also
     * handed to every later caller and never retried.
     */
    private var countryDeferred: Deferred<String?>? = null

    init {
        // Order matters: scripts are prefetched first, then after a 500 ms pause host configs and
        // the blacklist load, and ready completes only after all three. An exception from
        // loadHostConfigs ends this launch, so the blacklist stays empty and ready never completes.
        scope.launch {
            prefetchScripts()
            delay(500)
            loadHostConfigs()
            loadVideoPlayerBlacklist()
            ready.complete(true)
            loadTopWebsites()
        }
    }

    /**
     * Returns the script text from the cache when it is there for this file name and slug version.
     * Otherwise it downloads from the slug's own url, or by "<name>.js" when url is null. A
     * non-success response is thrown and caught, so every failure ends as a logged null.
     */
    suspend fun fetchScript(p: ScriptSlug): String? {
        val file = "script-${p.name}.js"
        try {
            val text = cache.j(file, p.version)
            if (text != null) {
                return text
            }
            val scriptResponse = when {
                p.url != null -> {
                    val url = p.url
                    Logger2.d("StaticFilesClient", "getScriptFromUrl: $url")
                    (staticFilesClient.staticFilesService.value as BrowserStaticFilesService).getScriptFromUrl(url)
                }
                else -> {
                    val scriptName = "${p.name}.js"
                    Logger2.d("StaticFilesClient", "getScript: $scriptName")
                    (staticFilesClient.staticFilesService.value as BrowserStaticFilesService).getScript(scriptName)
                }
            }
            if (scriptResponse.isSuccessful) {
                val body = scriptResponse.body()
                if (body != null) {
                    Logger2.i("ServerAPI", "fetched script: ${p.name}")
                    // Store the script in the background on the cache's own scope
                    cache.M.launch { cache.n(body, file) }
                    return body
                } else {
                    Logger2.e("ServerAPI","fetchScripts: body is null")
                }
            } else {
                // This throw reaches the catch below, so callers see null rather than the
                // exception.
                throw Exception("Failed to fetch script: ${p.name}, code: ${scriptResponse.code()}")
            }
        } catch (e: Exception) {
            Logger2.e("ServerAPI", "Error getting script", e)
        }
        return null
    }

    /** The TV games list's JSON text; null when it can't be had. */
    suspend fun fetchTvGames(): String? = try {
        (staticFilesClient.staticFilesService.value as BrowserStaticFilesService).getTvGames().body()
    } catch (e: Exception) {
        Logger2.e("ServerAPI", "Error getting TV games", e)
        null
    }

    /**
     * Unlike the intro config path, an expired or missing cache plus an empty download returns the
     * empty list, not the stale cached items. An empty download is never cached, so the next call
     * downloads again.
     */
    suspend fun fetchVideoPlayerBlacklist(): List<VideoPlayerBlacklistItem> {
        val file = "video-player-blacklist.json"
        val maxAge = Duration.ofDays(1)
        val cachedItem = cache.i(file, Array<VideoPlayerBlacklistItem>::class.java, maxAge)
        val cachedData = cachedItem?.data
        if (cachedItem != null && cachedItem.expired == false && cachedData != null) {
            val cached = cachedData.asList()
            Logger2.d("ServerAPI","fetchVideoPlayerBlacklist: read cache: ${cached.size} items")
            return cached
        }
        val freshData = staticFilesClient.getVideoPlayerBlacklist()
        if (freshData.isNotEmpty()) {
            cache.n(freshData, file)
        }
        return freshData
    }

    /**
     * Follows the same steps as the blacklist fetch. It has no catch, so a failed download
     * propagates to loadHostConfigs and stops the init sequence.
     */
    suspend fun fetchHostConfigs(): List<ConfigV2Raw> {
        val file = "host-configs-v2.json"
        val maxAge = Duration.ofDays(1)
        val cachedItem = cache.i(file, Array<ConfigV2Raw>::class.java, maxAge)
        val cached = cachedItem?.data?.asList()
        if (cachedItem != null && cachedItem.expired == false && cached != null) {
            return cached
        }
        val freshData = (staticFilesClient.getHostConfigsV2() as List<ConfigV2Raw>?).orEmpty()
        if (freshData.isNotEmpty()) {
            cache.n(freshData, file)
        }
        return freshData
    }

    /**
     * Turns each raw record into a HostConfig. With null feature lists, every "...On" flag and
     * videoRequestFinder and videoDownloader are true, the other booleans are false, and the three
     * nullable ones are null.
     */
    private suspend fun loadHostConfigs() {
        val records = fetchHostConfigs()
        for (e in records) {
            val enableFeatures = e.enableFeatures?.toSet() ?: emptySet()
            val disableFeatures = e.disableFeatures?.toSet() ?: emptySet()
            // The viewport match is exact, so a value such as "Desktop" yields null. For the
            // cookie banner, enable is checked first, so a name in both lists gives true.
            val config = HostConfig(
                hosts = e.hosts,
                viewport = when (e.viewport) {
                    "desktop" -> ViewportMode.DESKTOP
                    "mobile" -> ViewportMode.MOBILE
                    else -> null
                },
                scaleFactor = e.scaleFactor,
                userAgent = e.userAgent,
                adBlockOn = !disableFeatures.contains("adblocker"),
                adBlockNetworkFiltersOn = !disableFeatures.contains("adblock_network_filters"),
                adBlockCosmeticFiltersOn = !disableFeatures.contains("adblock_cosmetic_filters"),
                adBlockScriptletsOn = !disableFeatures.contains("adblock_scriptlets"),
                videoRequestFinder = !disableFeatures.contains("video_request_finder"),
                videoPlayerControlsExtensionOn = !disableFeatures.contains("video_player_controls"),
                videoDownloader = !disableFeatures.contains("video_downloader"),
                disableHistory = disableFeatures.contains("history"),
                hideAddressBarUrl = disableFeatures.contains("address_bar_url"),
                videoFinderJs = enableFeatures.contains("video_finder_js"),
                keepAdblockDisabled = enableFeatures.contains("keep_adblock_disabled"),
                clearCookies = enableFeatures.contains("clear_cookies"),
                clearLocalStorage = enableFeatures.contains("clear_local_storage"),
                userAgentRemoveWV =
                    if (enableFeatures.contains("user_agent_remove_wv")) true
                    else null, // No explicit disabling
                userAgentAddCustomSuffix =
                    if (enableFeatures.contains("user_agent_custom_suffix")) true
                    else null, // No explicit disabling
                cookieBannerBlockerOn =
                    if (enableFeatures.contains("cookie_banner_blocker")) true
                    else if (disableFeatures.contains("cookie_banner_blocker")) false
                    else null // Not specified

            )
            // Every host in the record is routed to the same config object.
            for (host in e.hosts) {
                hostConfigs.router.addRoute(host, config)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadTopWebsites() {
        topWebsites = staticFilesClient.getTopWebsites(getSavedCountryCode() ?: Locale.getDefault().country) as List<TopWebsite>?
    }

    private suspend fun loadVideoPlayerBlacklist() {
        try {
            val blacklist = fetchVideoPlayerBlacklist()
            videoPlayerBlacklist.addAll(blacklist)
        } catch (e: Exception) {
            Logger2.e("ServerAPI", "Error getting view ports", e)
        }
    }

    /**
     * Disabled slugs and slugs that load as null are skipped, so scriptCache can hold fewer
     * entries than ScriptSlug.entries.
     */
    private suspend fun prefetchScripts() {
        try {
            ScriptSlug.entries.forEach { slug ->
                if (!slug.enabled) {
                    Logger2.w("ServerAPI","SKIP prefetch: $slug")
                    return@forEach
                }
                val script = loadScript(slug) ?: return@forEach
                Logger2.d("ServerAPI","prefetchScript loaded: $slug")
                scriptCache[slug] = script
            }
            scriptsReady.complete(true)
        } catch (e: Exception) {
            Logger2.e("ServerAPI", "Error getting scripts", e)
            scriptsReady.complete(false)
        }
    }

    /**
     * Returns what scriptCache holds now, which may be null before prefetch fills it. For refresh
     * slugs, a background fetch replaces the entry, so only later calls see the new text.
     */
    fun getCachedScript(slug: ScriptSlug): String? {
        if (slug.refresh) {
            scope.launch {
                fetchScript(slug)?.let { scriptCache[slug] = it }
            }
        }
        return scriptCache[slug]
    }

    /**
     * A slug already in scriptCache is served without any request.
     */
    suspend fun loadScript(slug: ScriptSlug): String? {
        if (scriptCache.containsKey(slug)) return scriptCache[slug]
        try {
            return fetchScript(slug)?.also { scriptCache[slug] = it }
        } catch (e: Exception) {
            Logger2.e("ServerAPI", "Error getting script", e)
            return null
        }
    }

    /**
     * Example: if the cached item is expired and the fetch returns null, the expired item's data
     * is still returned. Null is returned only when the cache had no item.
     */
    suspend fun getIntroConfig(): IntroConfig? {
        val file = "intro-config.json"
        val maxAge = Duration.ofHours(4)
        val cachedItem =
            cache.i(
                file,
                IntroConfig::class.java,
                maxAge
            )
        if (cachedItem != null && cachedItem.expired == false) {
            val cached = cachedItem.data
            if (cached != null) return cached
        }
        val freshData = remoteApi.fetchIntroConfig() as IntroConfig?
        if (freshData != null) {
            Logger2.d("ServerAPI", "getIntroConfig: fetched: ${freshData}")
            cache.n(freshData, file)
            return freshData
        }
        Logger2.d("ServerAPI", "getIntroConfig: failed to fetch, return cached if available")
        return if (cachedItem == null) null else cachedItem.data
    }

    /**
     * The cache file is keyed by country and language, for example "home-video-DE-de.json", so
     * each pair is cached separately. getCountryCode may start an IP lookup on first use.
     */
    suspend fun getHomeVideo(): HomeVideo? {
        val country = getCountryCode()
        val language = Locale.getDefault().language
        val file = "home-video-$country-$language.json"
        val maxAge = Duration.ofHours(4)
        val cachedItem =
            cache.i(
                file,
                HomeVideo::class.java,
                maxAge
            )
        if (cachedItem != null && cachedItem.expired == false) {
            val cached = cachedItem.data
            if (cached != null) return cached
        }
        val freshData = remoteApi.fetchHomeVideo(country, language) as HomeVideo?
        if (freshData != null) {
            Logger2.d("ServerAPI", "getHomeVideo: fetched: $freshData")
            cache.n(freshData, file)
            return freshData
        }
        Logger2.d("ServerAPI", "getHomeVideo: failed to fetch, return cached if available")
        return if (cachedItem == null) null else cachedItem.data
    }

    /**
     * Hosts in excludedHosts keep their full name. All others use the root domain that
     * UrlHostUtils.getRootDomain returns, so the file name is "<name>.webp".
     */
    fun getBannerUrl(host: String): String {
        val fileName = when(host) {
            in staticFilesClient.excludedHosts -> host
            else -> UrlHostUtils.getRootDomain(host, false)
        }
        return "https://assets.example/files/banners/$fileName.webp"
    }

    /**
     * A non-empty saved code wins. Otherwise the IP lookup's result is saved only when non-empty.
     * Only a null result falls back to the device locale's country, so a non-null empty result is
     * returned as is.
     */
    suspend fun getCountryCode(): String {
        val cached = rawAppPrefs.p(AppPrefs.COUNTRY_CODE)
        if (cached.isNullOrEmpty() == false) return cached
        val countryCode = getCountryCodeFromIp()
        Logger2.v("ServerAPI","getCountryCodeFromIp: $countryCode")
        if (countryCode.isNullOrEmpty() == false) {
            rawAppPrefs.B(AppPrefs.COUNTRY_CODE, countryCode)
        }
        return countryCode ?: Locale.getDefault().country
    }

    /** The country code kept in the prefs; null when none (or an empty one) is kept. */
    suspend fun getSavedCountryCode(): String? = rawAppPrefs.p(AppPrefs.COUNTRY_CODE)?.takeUnless { it.isEmpty() }

    suspend fun getCountryCodeFromIp(): String? {
        // Share one lookup between all callers
        if (countryDeferred == null) {
            countryDeferred = scope.async {
                remoteApi.fetchCountryCode()
            }
        }
        return countryDeferred!!.await()
    }

    /** The custom ad the backend picks for the request, or null (none, or a failure). */
    suspend fun requestCustomAd(adRequest: AdRequest): CustomAd? = remoteApi.requestCustomAd(adRequest)

    fun findHostConfig(host: String): HostConfig? {
        return hostConfigs.findHostConfig(host)
    }

}
