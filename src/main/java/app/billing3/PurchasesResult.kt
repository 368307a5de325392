package app.billing3

/**
 * Unlike product details, the purchases list here is never null.
 */
internal data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: MutableList<Purchase>
)
