package app.main

import app.billing.BillingManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the billing pro state for the view model (launched on Dispatchers.Default at its start):
 * once the user is pro, the view model's ads are switched off, so screens that read adsEnabled
 * alone (the home rows' banner) drop their ads too.
 */
class BillingStateObserver(
    val billing: BillingManager,
    val viewModel: ZeusAppViewModel,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        billing.observeConnected().collect { isPro ->
            if (isPro) {
                viewModel.adsEnabled.value = false
            }
        }
    }
}
