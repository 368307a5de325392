/*
 * Pairs a billing result with a product details list that may be null.
 */
package app.billing3

import com.android.billingclient.api.BillingResult
import billing.StoreProductDetails as ProductDetails

internal data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: MutableList<ProductDetails>?
)
