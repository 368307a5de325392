package com.common.components.billing.models

import androidx.annotation.Keep
import cn.b_2

/**
 * Fiyatlandırma Evresini modelleyen Data Sınıfı.
 */
@Keep
data class PricingPhaseData(
    @field:b_2("billingPeriod") val billingPeriod: String,
    @field:b_2("priceCurrencyCode") val priceCurrencyCode: String,
    @field:b_2("formattedPrice") val formattedPrice: String,
    @field:b_2("priceAmountMicros") val priceAmountMicros: Long,
    @field:b_2("recurrenceMode") val recurrenceMode: Int,
    @field:b_2("billingCycleCount") val billingCycleCount: Int,
)
