/*
 * Loads native ads through the Google Mobile Ads AdLoader behind a process-wide singleton.
 * loadAdCached keeps one Deferred per key in cache and has every caller await it, while loadAd
 * checks SDK initialization and the context before turning the loader's callbacks into a
 * suspending result.
 */
package app.nativeads

import app.ads3.AdmobInitializer
import android.content.Context
import android.os.Build
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

private const val TAG = "NativeAdsLoader"

const val HOME_SHORTCUTS_AD_KEY = "home_shortcuts_native_ad"

class NativeAdsLoader {

    /**
     * Holds running, finished and failed loads alike; no entry is removed here, so a failed load
     * is rethrown to later callers.
     */
    val cache: LinkedHashMap<String, Deferred<NativeAd>> = LinkedHashMap()

    private val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        @Volatile
        private var mInstance: NativeAdsLoader? = null

        // Double-checked locking on the volatile mInstance creates the loader once even under
        // concurrent calls.
        fun instance(): NativeAdsLoader {
            mInstance ?: synchronized(NativeAdsLoader::class.java) {
                mInstance ?: NativeAdsLoader().also { mInstance = it }
            }
            return mInstance!!
        }
    }

    // Shares one load per key; the wait is not cancelled together with the caller
    suspend fun loadAdCached(context: Context, adUnitId: String): NativeAd = coroutineScope {
        Log.d(TAG, "loadAdCached: $HOME_SHORTCUTS_AD_KEY")
        // The key is always HOME_SHORTCUTS_AD_KEY, so every call shares one entry whatever
        // adUnitId it passes, and only the first call's context and unit id are used.
        val deferred = cache.getOrPut(HOME_SHORTCUTS_AD_KEY) {
            // The load runs in the loader's own scope, not as the caller's child, so the caller
            // leaving does not cancel it.
            scope.async(Dispatchers.IO) { loadAd(context, adUnitId) }
        }
        withContext(NonCancellable) { deferred.await() }
    }

    private suspend fun loadAd(context: Context, adUnitId: String): NativeAd {

        Log.d(TAG, "loadAd (native): $adUnitId")

        if (!AdmobInitializer.awaitInitialization()) {
            Log.w(TAG, "Admob not initialized")
            throw Exception("Admob not initialized")
        }

        // isUiContext exists from API 31; older versions skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !context.isUiContext) {
            Log.w(TAG, "Context is not UI context")
            throw Exception("Context is not UI context")
        }

        // Resumes with the loaded ad, or with an exception carrying the SDK's error message, which
        // the Deferred passes to every awaiter.
        return suspendCoroutine { continuation ->
            val adLoader = AdLoader.Builder(context, adUnitId)
                .forNativeAd { nativeAd -> continuation.resume(nativeAd) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        continuation.resumeWithException(Exception(error.message))
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()

            adLoader.loadAd(AdRequest.Builder().build())
        }
    }
}
