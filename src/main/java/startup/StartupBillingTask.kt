package startup

import app.billing.BillingManager
import app.core.Logger2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started by BillingManager when it is built without auto-connect (kind 2): restores the stored
 * purchases, first the in-app ones and then the subscriptions, and hands each to handlePurchase.
 * A failed query is logged, so the other query still runs.
 */
class StartupBillingTask(
    val manager: BillingManager,
    val completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            manager.queryInAppPurchases().forEach { manager.handlePurchase(it) }
        } catch (e: Exception) {
            Logger2.error("Billing", "restore in-app purchases: ", e)
        }
        try {
            manager.querySubsPurchases().forEach { manager.handlePurchase(it) }
        } catch (e: Exception) {
            Logger2.error("Billing", "restore subscriptions: ", e)
        }
    }
}
