package app.main

import analytics.AnalyticsTracker
import app.billing.BillingManager
import app.country.TunnelServerProvider
import app.webscreen.WebScreenParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * What the view model does when the free daily VPN limit runs out (launched on Dispatchers.Default
 * at its start, for its life): a free user's tunnel time is over, so it tells the tracker
 * (vpn_free_usage_timeout) and opens the web screen at the remote config's
 * vpn_interruption_dialog_url (none opens while the config names none). The view model names this
 * kind 0 of app.main.DispatchSuspendLambda (its collection), emit is the collector's step (kind 6
 * of app.ui.content.MultiStepCollector, which that kind named LimitCollector); both hubs hand those
 * kinds on here.
 */
class BillingStateObserver(
    val billing: BillingManager,
    val viewModel: ZeusAppViewModel,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit, FlowCollector<Any?> {
    override suspend fun invoke(scope: CoroutineScope) {
        TunnelServerProvider.getInstance().dailyLimit.events.collect(this)
    }

    override suspend fun emit(value: Any?) {
        if (!billing.observeConnected().value) {
            AnalyticsTracker.getInstance().sendCustom("vpn_free_usage_timeout")
            val url = viewModel.firebaseConfig.firebaseConfig.getString("vpn_interruption_dialog_url")
            viewModel.postNavigation(WebScreenParams(url, false))
        }
    }
}
