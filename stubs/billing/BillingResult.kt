// Stand-in for the Play Billing library's result and listener types (com.android.billingclient.api):
// the billing service is never reached, so every answer carries an error code.
package com.android.billingclient.api

/** A billing answer: response code [a] (0 = OK) and debug message [c]. */
class BillingResult(@JvmField val a: Int, @JvmField val c: String) {
    val responseCode get() = a
    val debugMessage get() = c

    override fun toString() = "Response Code: $a, Debug Message: $c"

    companion object {
        const val BILLING_UNAVAILABLE = 3
        const val SERVICE_DISCONNECTED = -1

        @JvmStatic fun unavailable() = BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device.")
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(result: BillingResult)
}
