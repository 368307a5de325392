package com.common.components.billing.models

import androidx.annotation.Keep
import cn.b_2

/**
 * Abonelik Teklif Detaylarını modelleyen Data Sınıfı.
 */
@Keep
data class SubscriptionOfferDetailsData(
    @field:b_2("basePlanId") val basePlanId: String,
    @field:b_2("offerId") val offerId: String?,
    @field:b_2("offerToken") val offerToken: String,
    @field:b_2("pricingPhases") val pricingPhases: List<PricingPhaseData>,
    @field:b_2("offerTags") val offerTags: List<String>,
    @field:b_2("installmentPlanDetails") val installmentPlanDetails: InstallmentPlanDetailsData?
)
