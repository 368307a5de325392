package app.flow

import analytics.AnalyticsTracker
import android.content.Context
import android.widget.Toast
import app.billing.BillingManager
import kotlinx.coroutines.CoroutineScope

/**
 * Launches the store's purchase of [productId] that the web buy screen asks for (CalreRenInterface's
 * onLaunchPurchase); the page's tracking properties go with the billing events, and a failure is
 * tracked and told in a toast. (Kind 6 of the R8-merged CoroutineTaskRunner, moved out; it hands on.)
 */
class LaunchPurchaseTask(
    private val billingManager: BillingManager,
    private val trackingProperties: Any?,
    private val context: Context,
    private val productId: String,
    private val offerToken: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            billingManager.extraTrackingProperties = trackingProperties as Map<String, Any?>
            billingManager.purchase(context, productId, offerToken)
        } catch (e: Exception) {
            // The tracker instance is created lazily with a double check, so concurrent callers
            // create it only once.
            if (AnalyticsTracker.instance == null) {
                synchronized(AnalyticsTracker::class.java) {
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = AnalyticsTracker()
                    }
                }
            }
            val tracker = AnalyticsTracker.instance!!
            tracker.sendCustom(
                "billing_launch_purchase_error",
                mapOf(
                    "productId" to productId,
                    "offerToken" to (offerToken ?: ""),
                    "error" to e.message.toString()
                )
            )
            Toast.makeText(
                context,
                "An error has occurred",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
