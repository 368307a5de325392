package com.common.components.billing.models

import androidx.annotation.Keep
import billing.StoreProductDetails
import cn.b_2

/**
 * Ürün Detaylarını modelleyen Data Sınıfı.
 */
@Keep
data class ProductDetailsData(
    @field:b_2("productId") val productId: String,
    @field:b_2("productType") val productType: String,
    @field:b_2("title") val title: String,
    @field:b_2("name") val name: String,
    @field:b_2("description") val description: String,
    @field:b_2("packageName") val packageName: String,
    @field:b_2("subscriptionOfferDetails") val subscriptionOfferDetails: List<SubscriptionOfferDetailsData>?,
    @field:b_2("oneTimePurchaseOfferDetails") val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetailsData?,
) {
    companion object {
        @JvmStatic
        fun fromProductDetails(details: StoreProductDetails): ProductDetailsData = with(details) {
            val productId = this.productId
            val productType = this.productType
            val title = this.title
            val name = this.name
            val description = this.description
            val token = this.internalToken()
            // Offers, phases and installment data are copied field by field. Missing subscription,
            // installment or one-time details stay null rather than becoming empty.
            val subscriptionOffers = this.subscriptionOfferDetails?.map { offer ->
                val basePlanId = offer.basePlanId
                val offerId = offer.offerId
                val offerToken = offer.offerToken
                val pricingPhases = offer.pricingPhases.pricingPhaseList.map { phase ->
                    PricingPhaseData(
                        phase.billingPeriod,
                        phase.priceCurrencyCode,
                        phase.formattedPrice,
                        phase.priceAmountMicros,
                        phase.recurrenceMode,
                        phase.billingCycleCount
                    )
                }
                val offerTags = offer.offerTags
                val installmentPlan = offer.installmentPlanDetails
                val installmentData = if (installmentPlan != null) {
                    InstallmentPlanDetailsData(installmentPlan.a, installmentPlan.b)
                } else {
                    null
                }
                SubscriptionOfferDetailsData(basePlanId, offerId, offerToken, pricingPhases, offerTags, installmentData)
            }
            val oneTimeOffer = this.oneTimePurchaseOfferDetails()
            val oneTimeData = if (oneTimeOffer != null) {
                OneTimePurchaseOfferDetailsData(
                    oneTimeOffer.formattedPrice,
                    oneTimeOffer.priceAmountMicros,
                    oneTimeOffer.priceCurrencyCode
                )
            } else {
                null
            }
            ProductDetailsData(productId, productType, title, name, description, token, subscriptionOffers, oneTimeData)
        }
    }
}
