package app.billing

import app.core.Logger2
import calreren.CalreRenBridge
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** The purchases listener of the billing client (kind 23 of app.tasks.BackgroundTask, which hands it here). */
class PurchasesUpdatedListener(@JvmField val target: Any?) {
    fun onPurchasesUpdated(res: BillingResult, purchases: List<Purchase>?) {
        val manager = target as BillingManager
        // A null purchase list is treated as empty, so listeners still get the response code.
        val list = purchases ?: emptyList()
        // Each listener's web billing bridge is notified with the response code and tokens before
        // the manager handles any purchase.
        for (c in manager.pendingRequests) {
            val calreRenInterface = (c as CalreRenBridge).calreRenInterface
            val code = res.responseCode
            val tokens = list.map { it.purchaseToken }
            fs.c0_2.C(calreRenInterface.scope, ks.n_2.a, null, PurchasesNotifyBlock(calreRenInterface, code, tokens, null), 2)
        }
        val purchaseTokens = list.map { it.purchaseToken }
        Logger2.debug("Billing", "onPurchasesUpdated: " + res.responseCode + " , purchases: " + list, null)
        val code = res.responseCode
        if (code == 0) {
            if (list.isNotEmpty()) manager.purchaseListeners.forEach { it() }
            list.forEach {
                // A failure to launch the handler for one purchase is logged and does not stop the
                // rest.
                try {
                    fs.c0_2.C(manager.scope, null, null, PurchaseHandleBlock(manager, it, null), 3)
                } catch (e: Exception) {
                    Logger2.error("Billing", "onPurchasesUpdated: handlePurchase failed", e)
                }
            }
        } else if (code == 1 && list.isEmpty()) {
            manager.trackEvent("billing_purchase_cancelled", null, true)
        }
    }
}
