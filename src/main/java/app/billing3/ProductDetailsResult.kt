package app.billing3

/**
 * The details list is nullable, so callers must handle its absence.
 */
internal data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: MutableList<ProductDetails>?
)
