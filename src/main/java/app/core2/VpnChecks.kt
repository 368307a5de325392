package app.core2

import android.content.Context

/**
 * The device side of the VPN offer (written from its caller, the private-mode click of
 * app.ui.content2.ActionCallback kind 6): the tunnel is offered on a TV, as the VPN entries'
 * gate (VpnComposables.vpnFeatureGate) shows them only there.
 */
object VpnChecks {
    fun canUseVpn(context: Context): Boolean = WebUtils.isTelevision(context)
}
