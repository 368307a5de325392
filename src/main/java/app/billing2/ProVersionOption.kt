/*
 * Holds one purchasable pro-version choice: product, offer token, pricing phases, trial length and
 * display texts for price and savings.
 */
package app.billing2

import app.billing3.ProductDetails
import java.time.Duration

data class ProVersionOption(
    val type: ControlMode,
    val productId: String,
    val productDetails: ProductDetails,
    val offerToken: String?,
    val pricingPhases: List<PricingPhase?>,
    val freeTrialDuration: Duration?,
    val monthlyPriceText: String?,
    val savingsPercentage: Int?
)
