/*
 * Wraps a native proxy library behind one process-wide VpnServer. The companion loads the library
 * on a background IO coroutine, and getInstance blocks until that load ends before it creates the
 * instance. startProxyServer hands the native startProxy a JNICallback. That callback's result
 * updates the connection StateFlows and reports a timing event. When bind is set, it also sends
 * WebView traffic through the local HTTP proxy on TOR_PROXY_PORT via bindProxy. stopProxyServer
 * reverses this by resetting the status and calling unbindProxy. The companion's initialized flag
 * makes the native queries return false or do nothing until the library has loaded.
 */
package com.common.components.vpn

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import androidx.annotation.Keep
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature

import com.google.firebase.crashlytics.FirebaseCrashlytics

import f9.y_2

import gd.c_2

import i1.e1_2

import ip.a_2
import ip.k_2

import java.io.File
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Locale
import java.util.concurrent.Executors

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import nd.p_2

import sd.e_2

/**
 * Only one instance of VpnServer should exist at a given time; the native code is reached through
 * the singleton returned by VpnServer.getInstance().
 */
@Keep
class VpnServer private constructor() {

    @SuppressLint("External")
    external fun startProxy(
        storageDir: String,
        mode: String,
        param: String,
        server: VpnServer,
        callback: JNICallback
    )

    @SuppressLint("External")
    external fun stopProxy(callback: JNICallback)

    @SuppressLint("External")
    external fun initLogging(server: VpnServer, callback: JNICallback)

    @SuppressLint("External")
    external fun isConnected(callback: JNICallback)

    @SuppressLint("External")
    external fun isTorEnabled(callback: JNICallback)

    /**
     * Maps the level string to Android logging. INFO goes to rt.l.x, WARN is printed only when
     * y_2.h or y_2.i is set, and any other level, including an unknown string, is logged as an
     * error.
     */
    @Keep
    fun log(
        level: String,
        modulePath: String,
        message: String
    ): Unit {
        when (level) {
            "INFO" -> rt.l.x(TAG, "rustcommon: $modulePath : $message")
            "WARN" -> if (y_2.h || y_2.i) {
                Log.w(TAG, "rustcommon: $modulePath : $message")
            }
            else -> Log.e(TAG, "rustcommon: $modulePath : $message")
        }
        // Every message, whatever its level, is also added to the Crashlytics log.
        FirebaseCrashlytics.getInstance().log("$level: $modulePath : $message")
    }

    /**
     * Records the error both as a non-fatal Crashlytics exception and as a vpn_start_proxy_error
     * event carrying the error text.
     */
    @Keep
    fun onStartProxyError(error: String) {
        val logMessage = "onStartProxyError: $error"
        Log.e(TAG, logMessage)
        val ex = Exception(error)
        FirebaseCrashlytics.getInstance().recordException(ex)

        // lazily create the shared event logger
        if (p_2.f == null) {
            // Double-checked locking: the outer null test skips the lock on the common path, and
            // the inner test stops two threads that both saw null from each creating an instance.
            synchronized(p_2::class.java) {
                if (p_2.f == null) {
                    p_2.f = p_2()
                }
            }
        }
        val eventLogger = p_2.f!!
        p_2.d(
            eventLogger,
            "vpn_start_proxy_error",
            mapOf(
                Pair("error", error)
            ),
            null,
            28
        )
    }


    /**
     * Starts false and is set once by the init block after the native query, so collectors see
     * false until that coroutine finishes.
     */
    private val _featureAvailable = MutableStateFlow<Boolean>(false)
    val featureAvailable: StateFlow<Boolean> = _featureAvailable

    private val _connectionStatus = MutableStateFlow(ProxyConnectionStatus.Disconnected)
    val connectionStatus: StateFlow<ProxyConnectionStatus> = _connectionStatus

    private val _connectingState = MutableStateFlow(ProxyConnectingState.FastestServerCheck)
    val connectingState: StateFlow<ProxyConnectingState> = _connectingState

    /**
     * Runs on the companion's IO scope, so construction returns before feature detection has
     * finished.
     */
    init {
        coroutineScope.launch {
            _featureAvailable.value = isFeatureAvailable()
        }
    }

    val dailyLimit = UserDailyLimit()
    val currentCountry = MutableStateFlow("")
    private val _bound = MutableStateFlow<Boolean>(false)
    val bound
        get() = _bound
    private val _serverRunning = MutableStateFlow<Boolean>(false)
    /**
     * Single thread on which the WebView reports that a proxy override was applied or cleared,
     * running the runnables that flip VPN_ENABLED.
     */
    private val proxyExecutor = Executors.newSingleThreadExecutor()

    /**
     * Creates vpn_data under the app cache directory on demand; the same path is returned whatever
     * mkdirs reports.
     */
    fun getVpnDir(context: Context): File {
        val file = File(context.cacheDir, "vpn_data")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * The answer arrives through the callback, but the BooleanRef is read right after the native
     * call returns, so the result is false unless onResponse ran before then.
     */
    private fun isTorEnabled(): Boolean {
        val result = Ref.BooleanRef()
        isTorEnabled(object : JNICallback() {
            override fun onResponse(isProxyEnabled: Boolean) {
                result.element = isProxyEnabled
            }
        })
        return result.element
    }

    /**
     * Returns at once; the work runs on the IO dispatcher. bind defaults to true, so a successful
     * start also installs the WebView proxy override.
     */
    fun startProxyServer(
        context: Context,
        rawAppPrefs: c_2,
        config: e_2,
        bind: Boolean = true,
        useDailyLimit: Boolean,
        onSuccessCb: a_2? = null,
        onErrorCb: k_2? = null,
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            // Reset on every attempt so observers start from the fastest-server check.
            _connectingState.value = ProxyConnectingState.FastestServerCheck
            currentCountry.value = config.countryCode

            val storageDir = getVpnDir(context).absolutePath
            // Captured before startProxy so the reported time covers the whole native start; a
            // start at 1000 ms answered at 4500 ms reports 3500.
            val startTimeMs = System.currentTimeMillis()
            val callback = object : JNICallback() {
                override fun onResponse(success: Boolean) {
                    val endTimeMs = System.currentTimeMillis()
                    // The country code is lowercased and reported as none when empty; a failure
                    // carries the error text failed, a success null.
                    trackConnectionResult(rawAppPrefs, success, endTimeMs - startTimeMs,
                        currentCountry.value.ifEmpty { "none" }
                            .lowercase(Locale.getDefault()),
                        if (success) null else "failed")
                    // State changes and user callbacks run in a new coroutine on the companion
                    // scope, not on the thread that invoked onResponse.
                    coroutineScope.launch {
                        if (success) {
                            // The guard keeps a repeated success from rewriting the status, yet
                            // bind and onSuccessCb still run on each success.
                            if (_connectionStatus.value != ProxyConnectionStatus.Connected) {
                                _connectionStatus.value = ProxyConnectionStatus.Connected
                                _serverRunning.value = true
                            }
                            if (bind) {
                                bindProxy()
                            }
                            if (onSuccessCb != null) {
                                onSuccessCb()
                            }
                        } else {
                            // A failure resets the status and running flag even if an earlier
                            // start had connected.
                            _connectionStatus.value = ProxyConnectionStatus.Disconnected
                            _serverRunning.value = false
                            onErrorCb?.invoke()
                        }
                    }
                }
            }

            startProxy(storageDir, config.countryCode, "", this@VpnServer, callback)
        }
    }

    /**
     * Sends vpn_connect_result with elapsed time, success, country, the error (empty when null)
     * and the value of g() on rawAppPrefs.T.P as vpn_connection_ctr; the cast throws
     * ClassCastException if that object is not an e1_2.
     */
    fun trackConnectionResult(rawAppPrefs: c_2, success: Boolean, elapsedMs: Long, countryCode: String, errorMsg: String? = null) {
        // lazily create the shared event logger
        if (p_2.f == null) {
            synchronized(p_2::class.java) {
                if (p_2.f == null) {
                    p_2.f = p_2()
                }
            }
        }
        val eventLogger = p_2.f!!
        val proxyCount = (rawAppPrefs.T.P as e1_2).g()
        p_2.d(
            eventLogger,
            "vpn_connect_result",
            mapOf(
                Pair("elapsed_ms", elapsedMs),
                Pair("success", success),
                Pair("country_code", countryCode),
                Pair("error", errorMsg ?: ""),
                Pair("vpn_connection_ctr", proxyCount)
            ),
            null,
            28
        )
    }

    /**
     * Does nothing before the library loads, and only the first call after that reaches the native
     * initLogging; the flag is set before the call, so it is never made twice.
     */
    fun initLogging() {
        if (!initialized) {
            return
        }
        if (loggingInitialized) return else loggingInitialized = true
        initLogging(this, object : JNICallback() {
            override fun onResponse(success: Boolean) {
            }
        })
    }

    /**
     * Returns false before the library loads; afterwards it uses the same immediate read of the
     * callback result as isTorEnabled.
     */
    fun isConnected(): Boolean {
        if (!initialized) {
            return false
        }
        val result = Ref.BooleanRef()
        isConnected(object : JNICallback() {
            override fun onResponse(proxyConnected: Boolean) {
                result.element = proxyConnected
            }
        })
        return result.element
    }

    /**
     * Needs both native Tor support and WebView proxy override; any Throwable thrown by either
     * check yields false.
     */
    fun isFeatureAvailable(): Boolean {
        if (!initialized) {
            return false
        }
        return try {
            isTorEnabled() && WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)
        } catch (ignored: Throwable) {
            false
        }
    }


    /**
     * Skips when no server is running or the country is unchanged; otherwise it restarts with a
     * new config for the country, using the default bind and no callbacks.
     */
    suspend fun changeTorCountry(context: Context, rawAppPrefs: c_2, countryCode: String, useDailyLimit: Boolean) {
        if (!_serverRunning.value || countryCode == currentCountry.value) {
            return
        }
        stopProxyServer()
        startProxyServer(context, rawAppPrefs, e_2(countryCode), useDailyLimit = useDailyLimit)
    }

    /**
     * Deletes the whole vpn_data tree on the IO dispatcher; getVpnDir recreates it on its next
     * call.
     */
    suspend fun deleteVpnDir(context: Context) {
        withContext(Dispatchers.IO) {
            getVpnDir(context).deleteRecursively()
        }
    }

    /**
     * Goes through getVpnDir, so the directory is created if absent before it is measured.
     */
    fun getVpnDirSize(context: Context): Long {
        return ra.f_2.j(getVpnDir(context))
    }

    /**
     * Only a successful stop changes state, and only when the status was not already Disconnected;
     * unbindProxy then removes the WebView override.
     */
    suspend fun stopProxyServer() {
        withContext(Dispatchers.IO) {
            stopProxy(object : JNICallback() {
                override fun onResponse(success: Boolean) {
                    coroutineScope.launch {
                        if (success) {
                            if (_connectionStatus.value != ProxyConnectionStatus.Disconnected) {
                                _connectionStatus.value = ProxyConnectionStatus.Disconnected
                                _serverRunning.value = false
                                unbindProxy()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * _bound is set before the override is requested, so bound and connected turn true even where
     * proxy override is unsupported; VPN_ENABLED changes only when the WebView runs the completion
     * runnable.
     */
    fun bindProxy() {
        _bound.value = true
        val proxyConfig = ProxyConfig.Builder()
            .addProxyRule("http://127.0.0.1:${TOR_PROXY_PORT}")
        val proxyBound = Runnable {
            if (y_2.h || y_2.i) {
                Log.d(TAG, "Proxy is now in effect")
            }
            VPN_ENABLED = true
        }
        if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            ProxyController.getInstance().setProxyOverride(
                    proxyConfig.build(),
                    proxyExecutor,
                    proxyBound
            )
        } else if (y_2.h || y_2.i) {
            Log.w(TAG, "bindProxy: Proxy override is NOT supported")
        }
    }

    fun unbindProxy() {
        // Returns early when not bound, so a repeated unbind makes no WebView call.
        if (!_bound.value) {
            return
        }
        _bound.value = false
        val proxyUnbound = Runnable {
            if (y_2.h || y_2.i) {
                Log.d(TAG, "Proxy is now cleared")
            }
            VPN_ENABLED = false
        }
        if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            ProxyController.getInstance().clearProxyOverride(
                    proxyExecutor,
                    proxyUnbound
            )
        } else if (y_2.h || y_2.i) {
            Log.w(TAG, "unbindProxy: Proxy override is NOT supported")
        }
    }

    /**
     * Mirrors _bound, so it shows whether bindProxy ran, not the native connection state that
     * isConnected queries.
     */
    val connected: StateFlow<Boolean>
        get() = _bound

    val currentProxy: Proxy?
        get() = if (!_bound.value) null else Proxy(
            Proxy.Type.HTTP,
            InetSocketAddress("127.0.0.1", TOR_PROXY_PORT)
        )

    companion object {
        const val TOR_PROXY_PORT = 3080
        const val TAG = "VpnServer"

        private var initializationError = false
        // Set only by the library load coroutine; the native wrappers check it and return false or
        // do nothing until it is true.
        private var initialized = false
        private var loggingInitialized = false

        var sInstance: VpnServer? = null

        // Changed only by the proxy override completion runnables, so it follows what the WebView
        // has confirmed rather than _bound.
        var VPN_ENABLED = false
            private set

        // Shared and never cancelled; the library load, the init block, and the start and stop
        // result handling all run here.
        private val coroutineScope = CoroutineScope(Dispatchers.IO)
        // async starts as soon as the companion is initialized. If loadLibrary throws, initialized
        // stays false and await rethrows the error in getInstance.
        private val loadLibraryResult: Deferred<Unit> = coroutineScope.async {
            withContext(Dispatchers.IO) { // load the native library blocking on IO
                System.loadLibrary("vpn-support")
                initialized = true
            }
        }

        /**
         * Makes sure the native library load has been started in the background. Subsequent calls to getInstance
         * block until the native library has been loaded.
         */
        fun startLibraryLoad() {
            loadLibraryResult.start()
        }

        /**
         * Returns the single VpnServer instance, waiting for the native library to finish loading first.
         */
        @Keep
        fun getInstance(): VpnServer {
            // Blocks the calling thread until the load completes, so a first call on the main
            // thread waits for the whole library load.
            runBlocking { loadLibraryResult.await() }
            // The instance is created on the first call after the load and reused afterwards.
            if (sInstance == null) {
                sInstance = VpnServer()
            }
            return sInstance!!
        }
    }
}
