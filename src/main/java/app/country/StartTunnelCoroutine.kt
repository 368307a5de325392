/*
 * Starts the proxy for one TunnelConfig and drives the Tor connection state around it. It waits
 * for the native library, validates and normalises the country code, counts the attempt, then
 * calls startProxy, where an empty error string means success. On success it binds the proxy,
 * marks Tor connected and can start the daily-limit countdown. On failure it reports the error and
 * marks the attempt failed. Both paths cancel the staged connecting timer, report the elapsed time
 * through trackConnectionResult and end by clearing pending state.
 */
package app.country

import analytics.AnalyticsTracker
import android.content.Context
import app.core.Logger2
import prefs.AppPrefs
import com.common.components.vpn.TunnelServer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Запускает tunnel с заданной конфигурацией.
 */
suspend fun TunnelServer.startTunnelRoutine(
    config: TunnelConfig,
    context: Context,
    onFailure: ((String) -> Unit)?,
    prefs: AppPrefs,
    dailyLimitEnabled: Boolean,
    onSuccess: (() -> Unit)?,

) {
    // Suspends until the library load finishes. If the library is not initialized, the routine
    // returns without calling either callback.
    TunnelServer.loadLibraryResult.await()
    if (!TunnelServer.initialized) {
        Logger2.w("TunnelServer", "not initialized", null)
        return
    }

    if (config.mode == ScopeHolder.Tor) {
        _torConnectionStatus.value = ConnectionStatus.Connecting
        _torConnectingState.value = ConnectingState.FastestServerCheck
    }
    initLogging()
    val dir = getTunnelDir(context)

    // In Tor mode only a null or two-letter code passes. For example, "deu" is rejected and
    // reported through onFailure, while a Raw config ignores the code.
    if (config.mode == ScopeHolder.Tor && config.countryCode != null && config.countryCode.length != 2) {
        Logger2.w("TunnelServer", "startTunnel: invalid country code: ${config.countryCode}, ignoring", null)
        onFailure?.invoke("Invalid country code: ${config.countryCode}")
        return
    }

    // Tor codes are uppercased, so "de" becomes "DE". A missing code or Raw mode yields an empty
    // string, which leaves currentCountry unchanged.
    val countryCode = if (config.mode == ScopeHolder.Tor) {
        config.countryCode?.uppercase() ?: ""
    } else {
        ""
    }
    if (countryCode.isNotEmpty()) currentCountry.value = countryCode

    val modeStr = when (config.mode) {
        ScopeHolder.Tor -> "tor"
        ScopeHolder.Raw -> "raw"
    }
    val dnsServer = config.dnsServer ?: ""

    Logger2.d("TunnelServer", "startTunnel: mode=$modeStr, countryCode=$countryCode, dnsServer=$dnsServer", null)

    // Записываем время начала подключения и запускаем таймер "10 секунд"
    prefs.vpnConnectionCounter.set(prefs.vpnConnectionCounter.value + 1)
    // Both result paths read this start time again after startProxy returns to compute the elapsed
    // time for tracking.
    pendingConnectionStartAt = System.currentTimeMillis()
    if (config.mode == ScopeHolder.Tor) {
        connectingTimerJob?.cancel()
        // While the status is still Connecting, this advances the displayed stage:
        // FastestServerCheck until 10 s, EstablishSecureConnection at 10 s and AssignNewIpAddress
        // at 20 s. Both result paths cancel it once startProxy returns.
        connectingTimerJob = TunnelServer.coroutineScope.launch(Dispatchers.IO) {
            delay(10_000)
            if (_torConnectionStatus.value == ConnectionStatus.Connecting) {
                _torConnectingState.value = ConnectingState.EstablishSecureConnection
            }
            delay(10_000)
            if (_torConnectionStatus.value == ConnectionStatus.Connecting) {
                _torConnectingState.value = ConnectingState.AssignNewIpAddress
            }
        }
    }

    val error = this@startTunnelRoutine.startProxy(dir.absolutePath, modeStr, countryCode, dnsServer)
    if (error.isEmpty()) {
        Logger2.d("TunnelServer", "startProxy success", null)
        cancelConnectingTimer()
        this@startTunnelRoutine.bindProxy()
        if (config.mode == ScopeHolder.Tor) {
            _torConnected.value = true
            // Запускаем счётчик дневного лимита, если он включён
            if (dailyLimitEnabled) {
                // Resets the remaining seconds to the configured limit and replaces any earlier
                // countdown job, so each reconnect starts a fresh count.
                dailyLimit.remaining.value = DailyLimit.getFreeDailyLimitSeconds()
                dailyLimit.timerJob?.cancel()
                dailyLimit.timerJob = dailyLimit.scope.launch {
                    dailyLimitTick(dailyLimit)
                }
            }
            _torConnectionStatus.value = ConnectionStatus.Connected
        }
        onSuccess?.invoke()
        // Трекинг успешного подключения
        val duration = System.currentTimeMillis() - pendingConnectionStartAt
        // Success tracks currentCountry, which can still hold a code from an earlier connection
        // when this one had none. Failure tracks the local code instead.
        val countryForTrack = currentCountry.value
        this@startTunnelRoutine.trackConnectionResult(prefs, success = true, elapsedMs = duration, countryCode = countryForTrack, mode = modeStr, errorMsg = null)
    } else {
        Logger2.e("TunnelServer", "startProxy error: $error", null)
        FirebaseCrashlytics.getInstance().recordException(Exception(error))
        if (AnalyticsTracker.instance == null) {
            synchronized(AnalyticsTracker::class.java) {
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = AnalyticsTracker()
                }
            }
        }
        AnalyticsTracker.instance!!.sendCustom("vpn_start_proxy_error", mapOf("error" to error))
        cancelConnectingTimer()
        _torConnected.value = false
        // Only a Connecting status becomes ConnectionFailed, so a Raw-mode failure leaves the
        // status as it was.
        if (_torConnectionStatus.value == ConnectionStatus.Connecting) {
            _torConnectionStatus.value = ConnectionStatus.ConnectionFailed
        }
        onFailure?.invoke(error)
        // Трекинг неудачного подключения
        val duration = System.currentTimeMillis() - pendingConnectionStartAt
        this@startTunnelRoutine.trackConnectionResult(prefs, success = false, elapsedMs = duration, countryCode = countryCode, mode = modeStr, errorMsg = error)
    }
    clearPendingState()
}
