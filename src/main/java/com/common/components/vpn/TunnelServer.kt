package com.common.components.vpn

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature
import analytics.AnalyticsTracker
import app.actions2.MainHandler
import app.cache.deleteTunnelDirBody
import app.core.Logger2
import app.country.ConnectingState
import app.country.ConnectionStatus
import app.country.DailyLimit
import app.country.TunnelConfig
import app.country.loadLibraryAndCheck
import app.country.reconcileTunnel
import app.country.startTunnelRoutine
import app.country.stopTunnelAndReset
import app.flow.InitializeNativeLibrary
import prefs.AppPrefs
import app.saveable.FileSizes
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.Executors

/**
 * The constructor is internal, so other modules get instances only through getInstance.
 */
@Keep
class TunnelServer internal constructor() {
    /**
     * This holds the application context, not an activity, and bindProxy dereferences it with !!.
     */
    var appContext: Context? = null
    /**
     * This stays null until initialize runs, and the setters use safe calls, so any change made
     * before then is not persisted.
     */
    var rawAppPrefs: AppPrefs? = null
    private var reconcileJob: Job? = null

    /**
     * The underscore-prefixed flows are public and mutable, so outside code can write them, while
     * the paired properties expose read-only views.
     */
    val _featureAvailable = MutableStateFlow(false)
    val featureAvailable: StateFlow<Boolean> = _featureAvailable

    val _torConnectionStatus =
        MutableStateFlow<ConnectionStatus>(ConnectionStatus.Disconnected)
    val torConnectionStatus: StateFlow<ConnectionStatus> = _torConnectionStatus

    val _torConnectingState =
        MutableStateFlow<ConnectingState>(ConnectingState.FastestServerCheck)
    val torConnectingState: StateFlow<ConnectingState> = _torConnectingState

    val _torEnabled = MutableStateFlow(false)
    val torEnabled: StateFlow<Boolean> = _torEnabled

    val _torCountryCode = MutableStateFlow<String?>(null)
    val torCountryCode: StateFlow<String?> = _torCountryCode

    /**
     * There is no read-only view of this flow, and only setTorEnabled writes it within this class.
     */
    val _torUseDailyLimit = MutableStateFlow(false)

    val _customDns = MutableStateFlow<String?>(null)
    val customDns: StateFlow<String?> = _customDns

    /**
     * Property initializers and init blocks run in declaration order, so this coroutine is
     * launched before the properties declared below it are assigned.
     */
    init {
        coroutineScope.launch { loadLibraryAndCheck() }
    }

    val dailyLimit = DailyLimit()

    val currentCountry = MutableStateFlow("")

    private val _bound = MutableStateFlow(false)

    val _torConnected = MutableStateFlow(false)

    /**
     * A value of zero means no connection start is pending, and clearPendingState resets it to
     * that value.
     */
    @Volatile
    var pendingConnectionStartAt = 0L
    var connectingTimerJob: Job? = null

    /**
     * An empty saved string means no custom DNS, which matches setCustomDns storing "" for null.
     */
    fun initialize(context: Context, prefs: AppPrefs) {
        appContext = context.applicationContext
        this.rawAppPrefs = prefs

        val savedDns = prefs.dnsPref.get()
        if (savedDns.isNotEmpty()) {
            this._customDns.value = savedDns
        }

        reconcile()
    }

    /**
     * Disabling clears the country even if one is passed. For example, setTorEnabled(false, "de")
     * leaves the country flow null and the preference untouched. Enabling with a null country also
     * leaves the stored preference unchanged.
     */
    fun setTorEnabled(
        enabled: Boolean,
        countryCode: String? = null,
        useDailyLimit: Boolean = false
    ) {
        _torEnabled.value = enabled
        _torCountryCode.value = if (enabled) countryCode else null
        _torUseDailyLimit.value = useDailyLimit

        if (enabled && countryCode != null) {
            rawAppPrefs?.countryPref?.set(countryCode)
        }

        reconcile()
    }

    fun setCustomDns(dnsServer: String?) {
        // Empty input becomes null. Trimming happens before the emptiness check, so a
        // whitespace-only value is stored as null.
        val dns = dnsServer?.trim()?.takeIf { it.isNotEmpty() }
        this._customDns.value = dns
        rawAppPrefs?.dnsPref?.set(dns ?: "")
        reconcile()
    }

    /**
     * Cancelling the previous job means only the latest reconcile is meant to finish, so rapid
     * setter calls collapse into one. Cancellation is cooperative, though, so the old job stops
     * only at a suspension point.
     */
    private fun reconcile() {
        reconcileJob?.cancel()
        reconcileJob = coroutineScope.launch(Dispatchers.IO) {
            reconcileTunnel()
        }
    }

    /**
     * This returns at once, and the routine then runs on the IO dispatcher of the shared scope.
     */
    fun startTunnel(
        context: Context,
        rawAppPrefs: AppPrefs,
        config: TunnelConfig,
        useDailyLimit: Boolean,
        onSuccessCb: (() -> Unit)? = null,
        onErrorCb: ((String) -> Unit)? = null
    ) {
        coroutineScope.launch(Dispatchers.IO) {
            startTunnelRoutine(
                config,
                context,
                onErrorCb,
                rawAppPrefs,
                useDailyLimit,
                onSuccessCb
            )
        }
    }

    /**
     * This suspends the caller until stopTunnelAndReset has finished on the IO dispatcher.
     */
    suspend fun stopProxyServer() {
        withContext(Dispatchers.IO) {
            stopTunnelAndReset()
        }
    }

    fun cancelConnectingTimer() {
        connectingTimerJob?.cancel()
        connectingTimerJob = null
    }

    fun clearPendingState() {
        this.pendingConnectionStartAt = 0L
    }

    suspend fun deleteTunnelDir(context: Context?) {
        withContext(Dispatchers.IO) {
            deleteTunnelDirBody(this@TunnelServer, context)
        }
    }

    /**
     * The directory is created under the cache dir on demand, and because the mkdirs result is
     * ignored, the returned File may still not exist.
     */
    fun getTunnelDir(context: Context): File {
        val dir = File(context.cacheDir, "vpn_data")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Calling this also creates the directory if it is absent.
     */
    fun getTunnelDirSize(context: Context): Long = FileSizes.sizeOf(getTunnelDir(context))

    /**
     * The tracker is created lazily with a double check, once without the lock and once inside it,
     * so threads that race here share one instance. A null errorMsg is sent as an empty string.
     */
    fun trackConnectionResult(
        rawAppPrefs: AppPrefs,
        success: Boolean,
        elapsedMs: Long,
        countryCode: String,
        mode: String,
        errorMsg: String? = null
    ) {
        if (AnalyticsTracker.instance == null) {
            synchronized(AnalyticsTracker::class.java) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
            }
        }
        val tracker = AnalyticsTracker.instance!!
        tracker.sendCustom(
            "vpn_connect_result",
            mapOf(
                "elapsed_ms" to elapsedMs,
                "success" to success,
                "country_code" to countryCode,
                "mode" to mode,
                "error" to (errorMsg ?: ""),
                "vpn_connection_ctr" to rawAppPrefs.vpnConnectionCounter.state.intValue
            )
        )
    }

    /**
     * Unlike the wrappers below, startProxy and nativeStopProxy are not guarded by initialized
     * here.
     */
    @SuppressLint("External")
    external fun startProxy(storageDir: String, mode: String, countryCode: String, dnsServer: String): String

    @SuppressLint("External")
    external fun nativeStopProxy(): String

    @SuppressLint("External")
    external fun nativeGetBytesTransferred(): Long

    @SuppressLint("External")
    external fun nativeIsTunnelAvailable(): String

    /**
     * Zero is returned both when the library is not initialized and when the native call throws,
     * so zero alone does not mean no traffic.
     */
    fun getBytesTransferred(): Long {
        if (!initialized) return 0
        return try {
            nativeGetBytesTransferred()
        } catch (e: Exception) {
            Logger2.error("TunnelServer", "getBytesTransferred error: $e", null)
            0
        }
    }

    @Keep
    fun log(level: String, modulePath: String, message: String) {
        when (level) {
            "ERROR" -> Logger2.error("TunnelServer", "rustcommon: $modulePath : $message", null)
            "WARN" -> Logger2.warn("TunnelServer", "rustcommon: $modulePath : $message")
            "INFO" -> Logger2.info("TunnelServer", "rustcommon: $modulePath : $message")
            else -> Logger2.error("TunnelServer", "rustcommon: $modulePath : $message")
        }

        FirebaseCrashlytics.getInstance().log("$level: $modulePath : $message")
    }

    @SuppressLint("External")
    external fun initLogging(s: TunnelServer, callback: JNICallback)

    /**
     * Both bound and proxyBound wrap the same _bound flow, but only bound lets callers write it.
     */
    val bound: MutableStateFlow<Boolean>
        get() = _bound

    val proxyBound: StateFlow<Boolean>
        get() = _bound

    val torConnected: StateFlow<Boolean>
        get() = _torConnected

    /**
     * The port must match the rule added in bindProxy, and a proxy is returned only while _bound
     * is true.
     */
    fun getCurrentProxy(): Proxy? {
        if (_bound.value) {
            val port = 3080
            return Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", port))
        }
        return null
    }

    /**
     * This needs all three: the library initialized, the native reply being exactly "true", and
     * WebView support for proxy override. Any Throwable yields false.
     */
    fun isTunnelAvailable(): Boolean {
        if (!initialized) return false
        return try {
            nativeIsTunnelAvailable() == "true" &&
                WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)
        } catch (_: Throwable) {
            false
        }
    }

    // Routes all WebView traffic through the local proxy on port 3080.
    fun bindProxy() {
        // _bound turns true before the override takes effect, while PROXY_ACTIVE flips only when
        // the callback runs, so the two can differ for a while.
        _bound.value = true
        val proxyConfig = ProxyConfig.Builder()
            .addProxyRule("http://127.0.0.1:3080")
            .build()
        // Each call makes a new single-thread executor, which is shut down after the callback
        // runs, or at once when override is unsupported.
        val executor = Executors.newSingleThreadExecutor()

        if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            // This throws a NullPointerException if initialize has not run.
            val context = appContext!!
            val applyProxyOverride: () -> Unit = {
                val proxyOverrideCallback = Runnable {
                    markProxyActive()
                    executor.shutdown()
                }
                ProxyController.getInstance().setProxyOverride(
                    proxyConfig,
                    executor,
                    proxyOverrideCallback
                )
            }
            // The override is applied from the main handler, so this method returns before the
            // proxy is in effect.
            MainHandler.handler.post(Runnable(applyProxyOverride))
            return
        }
        executor.shutdown()
        Logger2.warn("TunnelServer", "bindProxy: Proxy override is NOT supported")
    }

    fun unbindProxy() {
        // Returning early when not bound makes repeated calls no-ops. Unlike bindProxy, the clear
        // is issued on the calling thread.
        if (!_bound.value) return
        _bound.value = false
        val executor = Executors.newSingleThreadExecutor()
        val proxyOverrideCallback = Runnable {
            markProxyInactive()
            executor.shutdown()
        }

        if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE)) {
            ProxyController.getInstance().clearProxyOverride(
                executor,
                proxyOverrideCallback
            )
        } else {
            executor.shutdown()
            Logger2.warn("TunnelServer", "unbindProxy: Proxy override is NOT supported")
        }
    }

    /**
     * The flag lives in the companion, so logging is set up once per process. It is set before the
     * native call, so a failed setup is not retried.
     */
    fun initLogging() {
        if (!initialized || loggingInitialized) return
        loggingInitialized = true
        initLogging(this, object : JNICallback {
            override fun onSuccess(msg: String) = Logger2.debug(TAG, "initLogging success: $msg")

            override fun onError(msg: String) = Logger2.e(TAG, "initLogging error: $msg", null)
        })
    }

    companion object {
        const val TAG = "TunnelServer"

        private var loggingInitialized = false

        /**
         * This scope has a plain Job, not a supervisor, so a child failing with a non-cancellation
         * exception cancels the scope and its other children.
         */
        val coroutineScope = CoroutineScope(Dispatchers.IO)

        /**
         * Loading starts as soon as the companion is first touched, for example by getInstance,
         * and the result is kept as a Deferred.
         */
        val loadLibraryResult = coroutineScope.async {
            InitializeNativeLibrary(2, 5, null).invokeSuspend(Unit)
        }

        /**
         * The native wrappers in this class return defaults while this is false.
         */
        @JvmField var initialized = false

        private fun markProxyActive() {
            Logger2.debug("TunnelServer", "Proxy is now in effect")
            PROXY_ACTIVE = true
        }

        var PROXY_ACTIVE = false

        var sInstance: TunnelServer? = null

        private fun markProxyInactive() {
            Logger2.debug("TunnelServer", "Proxy is now cleared")
            PROXY_ACTIVE = false
        }

        /**
         * The first null check avoids taking the lock, and the second, inside the lock, stops
         * racing threads from creating two instances. Because sInstance is a public var, it can
         * still be replaced from outside.
         */
        fun getInstance(): TunnelServer {
            if (sInstance == null) {
                synchronized(TunnelServer::class.java) {
                    if (sInstance == null) {
                        sInstance = TunnelServer()
                    }
                }
            }
            return sInstance!!
        }
    }
}
