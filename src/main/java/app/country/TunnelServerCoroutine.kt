package app.country

import app.core.Logger2
import com.common.components.vpn.TunnelServer

/**
 * Проверяет доступность функциональности после загрузки библиотеки.
 */
suspend fun TunnelServer.loadLibraryAndCheck() {
    // Waits for the library load first. If init failed, it returns without touching any feature
    // flag.
    TunnelServer.loadLibraryResult.await()
    if (!TunnelServer.initialized) {
        Logger2.w("TunnelServer", "not initialized", null)
        return
    }
    _featureAvailable.value = this@loadLibraryAndCheck.isTunnelAvailable()
    Logger2.d("TunnelServer", "isTunnelAvailable: ${_featureAvailable.value}", null)
}


/**
 * Останавливает tunnel и сбрасывает все UI-состояния.
 */
suspend fun TunnelServer.stopTunnelAndReset() {
    TunnelServer.loadLibraryResult.await()
    if (!TunnelServer.initialized) {
        Logger2.w("TunnelServer", "not initialized", null)
        return
    }

    _torConnected.value = false
    // Если текущая ошибка — ошибка подключения, НЕ сбрасываем на Disconnected
    if (_torConnectionStatus.value != ConnectionStatus.ConnectionFailed) {
        _torConnectionStatus.value = ConnectionStatus.Disconnected
    }
    // UI state, timers and pending state are reset before the native stop. A stop error is only
    // logged, so observers still see the stopped state.
    currentCountry.value = ""
    unbindProxy()
    dailyLimit.timerJob?.cancel()
    dailyLimit.timerJob = null
    // Отменяем таймер подключения
    cancelConnectingTimer()
    // Сбрасываем переменные ожидания после завершения попытки подключения
    clearPendingState()


    // An empty string means the stop succeeded. Any other text is the error message.
    val error = nativeStopProxy()
    if (error.isNotEmpty()) {
        Logger2.e("TunnelServer", "stopProxy error: $error", null)
    } else {
        Logger2.d("TunnelServer", "stopProxy success", null)
    }
}
