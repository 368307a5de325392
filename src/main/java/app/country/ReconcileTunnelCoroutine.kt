/*
 * Reads the Tor, custom DNS and daily-limit flags and returns early if the app context or prefs
 * are missing. It then picks a target config and always stops the running proxy. Unless nothing is
 * wanted, it restarts with that config after a short pause.
 */
package app.country

import app.core.Logger2
import com.common.components.vpn.TunnelServer
import kotlinx.coroutines.delay

/**
 * Приводит состояние tunnel в соответствие с текущими feature-flags.
 */
suspend fun TunnelServer.reconcileTunnel() {
    val torEnabled = _torEnabled.value
    val customDns = _customDns.value
    val dailyLimitEnabled = _torUseDailyLimit.value

    val ctx = this@reconcileTunnel.appContext
    val prefs = this@reconcileTunnel.rawAppPrefs
    if (ctx == null || prefs == null) {
        Logger2.w("TunnelServer", "reconcile: not initialized, skipping", null)
        return
    }

    // Tor wins over custom DNS. With both set, Tor runs and still carries the DNS server, and Raw
    // mode is used only when DNS alone is set.
    val targetConfig = when {
        torEnabled -> TunnelConfig(
            mode = ScopeHolder.Tor,
            countryCode = _torCountryCode.value,
            dnsServer = customDns,
        )
        customDns != null -> TunnelConfig(
            mode = ScopeHolder.Raw,
            countryCode = null,
            dnsServer = customDns,
        )
        else -> null // ничего не нужно — туннель будет остановлен
    }

    // Всегда останавливаем текущий туннель — даже при TOR→TOR
    Logger2.d("TunnelServer", "reconcile: stopping current tunnel", null)
    this@reconcileTunnel.stopProxyServer()

    if (targetConfig == null) {
        return
    }

    Logger2.d("TunnelServer", "reconcile: starting tunnel: $targetConfig", null)
    kotlinx.coroutines.delay(500)

    this@reconcileTunnel.startTunnel(
        config = targetConfig,
        context = ctx,
        rawAppPrefs = prefs,
        useDailyLimit = dailyLimitEnabled && targetConfig.mode == ScopeHolder.Tor,
    )
}
