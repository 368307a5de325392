/*
 * Wraps calls to a remote API in suspend functions that never throw. Each function asks the lazily
 * built service for a response and turns a successful response into a value. On a failed status, a
 * missing body or an exception it returns null, and most failures are logged. The HTTP client, the
 * Retrofit instance and the service are built in a chain on first use and reused by every call.
 * Package name and version code are also read once and sent with the home video and intro config
 * requests.
 */
package app.ads2

import com.common.components.serverapi.ServerAddress
import androidx.core.content.pm.PackageInfoCompat
import app.core.Logger2
import com.common.components.ads.custom.AdRequest
import com.common.components.ads.custom.CustomAd
import com.common.components.serverapi.BrowserApiService
import com.mivodex.zeus.App
import com.google.gson.Gson
import okhttp3.OkHttpClient

class BrowserApiClient(
    app: App
) {

    val appId = lazy { app.packageName }

    /**
     * This is read on first use inside the fetch calls' try blocks, so a failing package lookup is
     * caught there. Kotlin's lazy does not cache a thrown exception, so the next call tries the
     * lookup again.
     */
    val versionCode = lazy {
        PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
    }

    val httpClient = lazy { OkHttpClient.Builder().addInterceptor(ServerAddress).build() }

    /**
     * Both values come from BrowserApiProvider through Kotlin's default synchronized lazy, so
     * concurrent first calls still build one instance. The values are typed Any? and cast where
     * they are read.
     */
    val retrofit = lazy(BrowserApiProvider(this, 0))

    val browserApiService = lazy(BrowserApiProvider(this, 1))

    /**
     * Only a two-character code is accepted, and it is uppercased: "us" becomes "US", while "USA",
     * an empty string or a missing body give null. The outer catch covers the call itself and the
     * inner catch covers reading the response.
     */
    suspend fun fetchCountryCode(): String? {
        return try {
            val response = getBrowserApiService().getLocation()
            try {
                if (response.isSuccessful) {
                    val location = response.body()
                    val countryCode = location?.countryCode
                    if (countryCode != null && countryCode.length == 2) {
                        countryCode.uppercase()
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (t: Exception) {
                Logger2.e(
                    TAG,
                    "getLocation: ",
                    t
                )
                null
            }
        } catch (t: Exception) {
            Logger2.e(
                TAG,
                "getLocation: ",
                t
            )
            null
        }
    }

    suspend fun fetchHomeVideo(t: String, lang: String): Any? {
        return try {
            val response =
                getBrowserApiService().getHomeVideo(appId.value, versionCode.value.toString(), t, lang)
            try {
                // A null body throws here and the inner catch turns it into null, so an empty
                // successful response looks the same to callers as a failure.
                response.body()!!
            } catch (t: Exception) {
                Logger2.e(
                    TAG,
                    "getHomeVideo: ", t
                )
                null
            }
        } catch (t: Exception) {
            Logger2.e(
                TAG,
                "getHomeVideo: ", t
            )
            null
        }
    }

    suspend fun fetchIntroConfig(): Any? {
        return try {
            val response =
                getBrowserApiService().getIntroConfig(appId.value, versionCode.value.toString())
            try {
                // The same null-body handling as fetchHomeVideo applies here.
                response.body()!!
            } catch (t: Exception) {
                Logger2.e(
                    TAG,
                    "getIntroConfig: ", t
                )
                null
            }
        } catch (t: Exception) {
            Logger2.e(
                TAG,
                "getIntroConfig: ", t
            )
            null
        }
    }

    fun getBrowserApiService(): BrowserApiService {
        return browserApiService.value as BrowserApiService
    }

    suspend fun fetchTestAdsEtag(): String? {
        return try {
            // The current time in milliseconds is passed, so the argument changes from call to
            // call. The result is the Etag header value, or null when it is absent; OkHttp's
            // header lookup ignores case.
            val response = getBrowserApiService().getTestAdsEtag(System.currentTimeMillis())
            try {
                if (response.isSuccessful) {
                    response.headers()["Etag"]
                } else {
                    null
                }
            } catch (t: Exception) {
                Logger2.e(
                    TAG,
                    "getLocation: ",
                    t
                )
                null
            }
        } catch (t: Exception) {
            Logger2.e(
                TAG,
                "getLocation: ",
                t
            )
            null
        }
    }

    suspend fun requestCustomAd(adRequest: AdRequest): CustomAd? {
        return try {
            val response = getBrowserApiService().requestAd(adRequest)
            try {
                if (response.isSuccessful) {
                    response.body()
                } else {
                    // On a failed status, the request is serialized with a new Gson instance so
                    // the log shows what was sent. A successful response with no body also yields
                    // null.
                    Logger2.w(TAG, "requestAd: response code: ${response.code()}\nboxy:\n${Gson().toJson(adRequest)}", null)
                    null
                }
            } catch (t: Exception) {
                Logger2.e(
                    TAG,
                    "requestAd: ", t
                )
                null
            }
        } catch (t: Exception) {
            Logger2.e(
                TAG,
                "requestAd: ", t
            )
            null
        }
    }

    suspend fun requestTestAd(adRequest: AdRequest): CustomAd? {
        return try {
            val response = getBrowserApiService().requestTestAd(adRequest)
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    // Only whether a body arrived is logged, and the body is then returned even if
                    // it is null.
                    Logger2.d(TAG, "getTestAd success, found: " + (body != null), null)
                    body
                } else {
                    Logger2.w(TAG, "getTestAd: response code: ${response.code()}\nboxy:\n${Gson().toJson(adRequest)}", null)
                    null
                }
            } catch (t: Exception) {
                Logger2.e(TAG, "getTestAds: ", t)
                null
            }
        } catch (t: Exception) {
            Logger2.e(TAG, "getTestAds: ", t)
            null
        }
    }

    companion object {
        private const val TAG = "BrowserApiClient"
    }

}
