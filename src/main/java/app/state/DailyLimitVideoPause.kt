package app.state

import app.billing.BillingManager
import app.country.TunnelServerProvider
import app.webview2.TabWebView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pauses the page's video each time the free daily VPN limit runs out, unless the billing state
 * reads true (app.ui.content.MultiStepCollector kind 10 checks it through observeConnected). run is
 * the collection the player controls start while they show (untied from app.main.DispatchSuspendLambda
 * case 6, which named the collector LimitCollector), emit the collector's step (untied from
 * MultiStepCollector kind 10); both hubs hand those kinds on here.
 */
class DailyLimitVideoPause(
    @JvmField val billing: BillingManager,
    @JvmField val view: TabWebView,
) : FlowCollector<Any?> {
    suspend fun run(): Any? =
        TunnelServerProvider.getInstance().dailyLimit.events.collect(this)

    override suspend fun emit(value: Any?) {
        if (!billing.observeConnected().value) {
            view.webViewVideoController.pause(view)
        }
    }
}
