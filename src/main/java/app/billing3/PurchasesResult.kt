/*
 * Pairs a billing result with a non-null, mutable list of purchases.
 */
package app.billing3

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

internal data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: MutableList<Purchase>
)
