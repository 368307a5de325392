/*
 * Wraps a native ad-blocking engine reached through JNI. The native library load starts once on a
 * background coroutine when the companion is first used. The suspend init methods await that load,
 * then build the engine either from rule files or from language codes and an index URL, and record
 * any failure in a shared flag. Native calls deliver results through callbacks. The Sync wrappers
 * capture those results in a holder and return them directly, falling back to not blocked or null
 * while the engine is uninitialized or failed. killEngine tears the engine down under the same
 * guard.
 */
package com.common.components.adblocker

import android.annotation.SuppressLint

import androidx.annotation.Keep

import adblock.AdBlockEngineCallback
import adblock.BlockCallback
import adblock.BlockResult
import adblock.SuccessCallback

import app.flow.InitializeNativeLibrary

import com.common.components.vpn.TunnelServer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import app.core.Logger2 as Logger

import json.JsonSerializer

/** Native ad blocker implementation. */
@Keep
class RsAdBlocker {
    /**
     * Native entry point; langCodes arrives as one comma-joined string built by the suspend
     * overload below.
     */
    @SuppressLint("External")
    external fun initEngineFromApi(langCodes: String, indexUrl: String, resourcesDir: String, debug: Boolean, callback: JNICallback)
    /**
     * Native entry point that takes the rule file list as a single JSON string.
     */
    @SuppressLint("External")
    external fun initEngine(files: String, resourcesDir: String, debug: Boolean, callback: JNICallback)

    /**
     * Checks a request using browser-style header details; the result arrives through the
     * callback, not a return value.
     */
    @SuppressLint("External")
    external fun checkNetworkRequest(
            url: String,
            sourceUrl: String,
            contentType: String,
            accept: String,
            requestedWith: String,
            isIframe: Boolean,
            callback: AdblockCallback,
    )

    @SuppressLint("External")
    external fun checkNetworkRequestRaw(
            url: String,
            sourceUrl: String,
            requestType: String,
            callback: AdblockCallback,
    )

    /**
     * Requests hiding script matching the page's class and id lists; the text arrives through the
     * callback.
     */
    @SuppressLint("External")
    external fun getMatchingHideJs(
            url: String,
            classes: String,
            ids: String,
            callback: JNICallback,
    )

    @SuppressLint("External")
    external fun getInjectedScript(url: String, callback: JNICallback)
    @SuppressLint("External")
    external fun getHideCss(url: String, callback: JNICallback)
    @SuppressLint("External")
    external fun killEngine(callback: JNICallback)

    // region Blocking sync wrappers
    fun checkNetworkRequestRawSync(
            url: String,
            sourceUrl: String,
            requestType: String,
    ): BlockResult {
        // Without a working engine, every request counts as not blocked, so traffic passes instead
        // of failing.
        if (!initialized || initializationError) return BlockResult.NOT_BLOCKED
        // Mutable holder the callback fills; it is read back right after the native call returns.
        val result = kotlin.jvm.internal.Ref.ObjectRef<BlockResult>()
        checkNetworkRequestRaw(url, sourceUrl, requestType, BlockCallback(result, 0))
        // If the callback left the holder empty, the request is treated as not blocked.
        return result.element ?: BlockResult.NOT_BLOCKED
    }

    fun checkNetworkRequestSync(
            url: String,
            sourceUrl: String,
            contentType: String,
            accept: String,
            requestedWith: String,
            isIframe: Boolean,
    ): BlockResult {
        // Same guard and empty-holder fallback as the raw variant above.
        if (!initialized || initializationError) return BlockResult.NOT_BLOCKED
        val result = kotlin.jvm.internal.Ref.ObjectRef<BlockResult>()
        checkNetworkRequest(url, sourceUrl, contentType, accept, requestedWith, isIframe, SuccessCallback(result, 0))
        return result.element ?: BlockResult.NOT_BLOCKED
    }

    fun getHideCssSync(url: String): String? {
        // Null here covers both an unavailable engine and a callback that stored nothing.
        if (!initialized || initializationError) return null
        val result = kotlin.jvm.internal.Ref.ObjectRef<String>()
        getHideCss(url, BlockCallback(result, 0))
        return result.element
    }

    fun getInjectedScriptSync(url: String): String? {
        if (!initialized || initializationError) return null
        val result = kotlin.jvm.internal.Ref.ObjectRef<String>()
        getInjectedScript(url, BlockCallback(result, 1))
        return result.element
    }

    fun getMatchingHideJsSync(
            url: String,
            classes: String,
            ids: String,
    ): String? {
        if (!initialized || initializationError) return null
        val result = kotlin.jvm.internal.Ref.ObjectRef<String>()
        getMatchingHideJs(url, classes, ids, SuccessCallback(result, 1))
        return result.element
    }
    // endregion

    /** Initialize engine from a list of rule files. */
    suspend fun initEngine(urls: List<String>, resourcesDir: String, debug: Boolean) {
        // Waits for the library load attempt so that the initialized flag is read only after it
        // finishes.
        loadLibraryResult.await()
        if (!initialized) {
            Logger.warn(TAG, "initEngine: not initialized", null)
            return
        }
        val startTime = System.currentTimeMillis()
        // The URL list goes to native code as one JSON string rather than as an array.
        val files = JsonSerializer().toJson(urls)
        Logger.debug(TAG, "loadRules: $files", null)
        // Cleared before each attempt so that an earlier failure does not keep the Sync wrappers
        // disabled; onError sets it again.
        initializationError = false
        initEngine(files, resourcesDir, debug, object : JNICallback {
            // The message is logged and the flag records the failure.
            override fun onError(msg: String) {
                Logger.error(TAG, "initEngine: onError: $msg", null)
                initializationError = true
            }

            override fun onSuccess(msg: String) = Logger.debug(TAG, "initEngine: onSuccess: $msg", null)
        })
        // Elapsed time is logged even when onError fired.
        Logger.debug(TAG, "loadRules: took ${System.currentTimeMillis() - startTime}ms", null)
    }

    /** Initialize engine fetching filters from api. */
    suspend fun initEngineFromApi(
            langCodes: List<String?>,
            indexUrl: String,
            resourcesDir: String,
            debug: Boolean,
    ) {
        loadLibraryResult.await()
        // Runs before the initialized check, so logging is set up even when this method returns
        // early.
        TunnelServer.getInstance().initLogging()
        if (!initialized) {
            Logger.warn(TAG, "initEngineFromApi: not initialized", null)
            return
        }
        val startTime = System.currentTimeMillis()
        Logger.debug(TAG, "initEngineFromApi: URL: $indexUrl , languages: $langCodes", null)
        // Languages are joined with commas; for example, ["en", "de"] becomes "en,de", and a null
        // entry becomes the text "null".
        initEngineFromApi(
                langCodes.joinToString(","),
                indexUrl,
                resourcesDir,
                debug,
                AdBlockEngineCallback(0).apply { this.startTimeMs = startTime },
        )
        // Timing is logged only when the shared failure flag is unset.
        if (!initializationError)
                Logger.debug(TAG, "loadRules: took ${System.currentTimeMillis() - startTime}ms", null)
    }

    fun killEngine() {
        // There is nothing to tear down if initialization never succeeded.
        if (!initialized || initializationError) return
        killEngine(object : JNICallback {
            override fun onError(msg: String) = Logger.error(TAG, "killEngine onError: $msg", null)

            override fun onSuccess(msg: String) = Logger.info(TAG, "killEngine success: $msg")
        })
    }

    companion object {
        /**
         * IO-dispatcher scope used only for the one-time library load.
         */
        private val coroutineScope = CoroutineScope(Dispatchers.IO)
        const val TAG = "RsAdBlockerRaw"
        @JvmField var initialized = false
        /**
         * Set by initEngine's onError and cleared at the start of initEngine; while it is true,
         * the Sync wrappers and killEngine do nothing.
         */
        @JvmField var initializationError: Boolean = false
        /**
         * Starts when the companion is first initialized; every init call awaits this same
         * Deferred, so the load runs a single time.
         */
        private val loadLibraryResult = coroutineScope.async { InitializeNativeLibrary(2, 1, null).invokeSuspend(Unit) }
    }
}
