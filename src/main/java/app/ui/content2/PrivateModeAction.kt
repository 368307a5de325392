package app.ui.content2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.config.Feature
import app.config.RemoteConfigRepository
import app.core2.VpnChecks
import app.country.TunnelServerProvider
import app.main.ZeusAppViewModel

/**
 * The private-mode click (kind 6 of the R8-merged ActionCallback, moved into its own class; the
 * group hands it on). Entering private mode offers the VPN dialog only when the feature is
 * available, the flag is on and the device check passes; otherwise onFallback runs. Leaving it
 * with any tab still loading asks first.
 */
class PrivateModeAction(
    private val viewModel: ZeusAppViewModel,
    private val context: Context,
    private val showVpnDialog: MutableState<Boolean>,
    private val onFallback: () -> Any?,
    private val showTabsDialog: MutableState<Boolean>,
    private val onContinue: () -> Any?,
) : () -> Unit {
    override fun invoke() {
        val tabs = viewModel.tabsManager
        if (!tabs.incognitoEnabled.value) {
            val featureAvailable = TunnelServerProvider.getInstance().featureAvailable.value
            if (RemoteConfigRepository.instance == null) {
                synchronized(RemoteConfigRepository::class.java) {
                    if (RemoteConfigRepository.instance == null) {
                        RemoteConfigRepository.instance = RemoteConfigRepository()
                    }
                }
            }
            val vpnEnabled = RemoteConfigRepository.instance!!.getBoolean(Feature.VPN_ENABLED)
            if (featureAvailable && vpnEnabled && VpnChecks.canUseVpn(context) && VpnChecks.canUseVpn(context)) {
                showVpnDialog.value = true
            } else {
                onFallback.invoke()
            }
        } else {
            if (tabs.getTabsForMode().any { it.state.loading.value }) {
                showTabsDialog.value = true
            } else {
                onContinue.invoke()
            }
        }
    }
}
