package app.ui.search

import app.main.ZeusAppViewModel

/**
 * Opens the premium offer from the VPN dialog (tagged vpn_dialog).
 * (Kind 15 of the R8-merged app.ui.search.HomeActionsLambda, moved into its own class; the hub
 * hands it on.)
 */
class VpnBuyPremiumAction(private val viewModel: ZeusAppViewModel) : kp.a_2 {
    override fun invoke(): Any? {
        viewModel.openBuyPremium("vpn_dialog")
        return Unit
    }
}
