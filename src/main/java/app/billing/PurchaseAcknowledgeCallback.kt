/*
 * Handles the billing library's reply to acknowledging one purchase. On success it reports a
 * PRODUCT_PURCHASED event and a purchase_acknowledged record for that purchase through
 * BillingManager. On any other response code it only logs the code.
 */
package app.billing

import app.core.Logger2
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class PurchaseAcknowledgeCallback(
    private val billing: BillingManager, private val purchase: Purchase
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        // 0 is the success code
        if (result.responseCode == 0) {
            val event = ProductPurchasedEvent.PRODUCT_PURCHASED
            billing.trackEvent(event.key, event.params, true)
            billing.trackPurchase("purchase_acknowledged", purchase)
        } else {
            Logger2.e("Billing", "handlePurchase: acknowledgePurchase failed: ${result.responseCode}", null)
        }
    }
}
