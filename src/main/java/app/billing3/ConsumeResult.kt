/*
 * Pairs a consume call's billing result with its reported purchase token.
 */
package app.billing3

import com.android.billingclient.api.BillingResult

internal data class ConsumeResult(
    val billingResult: BillingResult,
    val purchaseToken: String?
)
