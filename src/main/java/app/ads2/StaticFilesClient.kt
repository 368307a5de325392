/*
 * Fetches host configs, top websites and a video player blacklist from a static files server, and
 * turns every failure into a fallback instead of an exception. Four lazy values form two chains:
 * the JSON service builds jsonRetrofit, and the text service builds textRetrofit, which share one
 * HTTP client. Each fetch uses a two-level try, with the outer one around the call and the inner
 * one around reading the response. The fallbacks are an empty list, a built-in website list or an
 * empty blacklist.
 */
package app.ads2

import com.common.components.serverapi.ServerAddress
import app.core.Logger2
import com.common.components.serverapi.BrowserStaticFilesJsonService
import com.common.components.serverapi.BrowserStaticFilesService
import com.common.components.serverapi.VideoPlayerBlacklistItem
import com.mivodex.zeus.App
import okhttp3.OkHttpClient

class StaticFilesClient(
    app: App
) {

    val excludedHosts = setOf(
        "accounts.google.com",
        "drive.google.com",
        "firebase.google.com",
        "gemini.google.com",
        "kids.youtube.com",
        "mail.google.com",
        "music.youtube.com",
        "news.google.com",
        "photos.google.com",
        "play.google.com",
        "web.whatsapp.com"
    )

    val httpClient = lazy { OkHttpClient.Builder().addInterceptor(ServerAddress).build() }

    val jsonRetrofit = lazy(BrowserStaticFilesProvider(this, 0))

    val textRetrofit = lazy(BrowserStaticFilesProvider(this, 1))

    val staticFilesService = lazy(BrowserStaticFilesProvider(this, 2))

    val staticFilesJsonService = lazy(BrowserStaticFilesProvider(this, 3))

    suspend fun getHostConfigsV2(): Any? {
        // The elvis after the whole try expression replaces every null outcome with an empty list,
        // whether from a failed status, a null body or an exception. So this never returns null
        // despite its type.
        return try {
            val response = (staticFilesJsonService.value as BrowserStaticFilesJsonService).getHostConfigsV2()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    body
                } else {
                    Logger2.e(TAG, "getHostConfigsV2: ${response.code()} ${response.message()}", null)
                    null
                }
            } catch (t: Exception) {
                Logger2.e(
                    TAG,
                    "getHostConfigsV2: ", t
                )
                null
            }
        } catch (t: Exception) {
            Logger2.e(
                TAG,
                "getHostConfigsV2: ", t
            )
            null
        }
        ?: emptyList<Any>()
    }

    suspend fun getTopWebsites(lang: String): Any? {
        return try {
            val response = (staticFilesJsonService.value as BrowserStaticFilesJsonService).getTopWebsites(lang)
            try {
                if (response.isSuccessful) {
                    // A null body throws here and is caught below, so it falls back to the
                    // built-in list just like a failed status.
                    response.body()!!
                } else {
                    Logger2.e(TAG, "getTopWebsites: ${response.code()} ${response.message()}", null)
                    TopWebsites.TOP_WEBSITES
                }
            } catch (t: Exception) {
                Logger2.e(
                    TAG,
                    "getTopWebsites: ", t
                )
                TopWebsites.TOP_WEBSITES
            }
        } catch (t: Exception) {
            Logger2.e(
                TAG,
                "getTopWebsites: ", t
            )
            TopWebsites.TOP_WEBSITES
        }
    }

    suspend fun getVideoPlayerBlacklist(): List<VideoPlayerBlacklistItem> {
        return try {
            val response = (staticFilesService.value as BrowserStaticFilesService).getVideoPlayerBlacklist()
            // This inner return leaves the function directly with the parsed list or fallback.
            // Exceptions from getting the service or making the call still reach the outer catch.
            return try {
                if (response.isSuccessful) {
                    // A null body returns an empty list from the whole function at once.
                    val s = response.body() ?: return emptyList()
                    // lineSequence splits on \n, \r\n and \r, and the loop collects every line in
                    // order. An empty body yields one empty line, which is dropped below.
                    val iter = s.lineSequence().iterator()
                    val lines = if (!iter.hasNext()) {
                        emptyList<String>()
                    } else {
                        val el = iter.next()
                        if (!iter.hasNext()) {
                            listOf(el)
                        } else {
                            val dest = ArrayList<String>()
                            dest.add(el)
                            do {
                                dest.add(iter.next())
                            } while (iter.hasNext())
                            dest
                        }
                    }
                    
                    // A leading "*." is stripped; the flag is set only for entries without it
                    val result = lines.mapNotNull { line ->
                        if (line.isEmpty()) return@mapNotNull null
                        
                        // For example, "*.cdn.test" gives "cdn.test" with false, "cdn.test" keeps
                        // itself with true, and a bare "*." is dropped. Lines are not trimmed, so
                        // spaces stay in the pattern.
                        val caseInsensitive = !line.startsWith("*.")
                        val pattern = if (!caseInsensitive) line.removePrefix("*.") else line

                        if (pattern.isNotEmpty()) {
                            VideoPlayerBlacklistItem(pattern, caseInsensitive)
                        } else {
                            null
                        }
                    }
                    
                    result
                } else {
                    // A failed status is logged here as a warning rather than an error and yields
                    // an empty blacklist.
                    Logger2.w(
                        TAG,
                        "getVideoPlayerBlacklist: ${response.code()} ${response.message()}",
                        null
                    )
                    emptyList()
                }
            } catch (t: Exception) {
                Logger2.e(
                    TAG,
                    "getVideoPlayerBlacklist: ", t
                )
                emptyList()
            }
        } catch (t: Exception) {
            Logger2.e(
                TAG,
                "getVideoPlayerBlacklist: ", t
            )
            emptyList()
        }
    }

    companion object {
        private const val TAG = "StaticFilesClient"
    }

}
