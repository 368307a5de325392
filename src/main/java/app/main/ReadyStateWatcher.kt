/*
 * Runs one view-model action chosen by mode. Mode 0 loads recommendations, mode 1 always
 * disconnects the remote bridge, and mode 2 emits true on readyFlow. Mode 3 or any higher mode
 * disconnects only when the bridge's current state is Connected.
 */
package app.main

import app.remote.Connected

// One class serves five tasks; mode picks the one that runs.
class ReadyStateWatcher(
    private val viewModel: ZeusAppViewModel,
    private val mode: Int
) {
    suspend fun run() {
        when (mode) {
            0 -> viewModel.loadRecommendations()
            1 -> viewModel.remoteBridge.disconnect()
            2 -> viewModel.readyFlow.emit(true)
            3 -> {
                val bridge = viewModel.remoteBridge
                if (bridge.state.value is Connected) {
                    bridge.disconnect()
                }
            }
            else -> {
                val bridge = viewModel.remoteBridge
                if (bridge.state.value is Connected) {
                    bridge.disconnect()
                }
            }
        }
    }
}
