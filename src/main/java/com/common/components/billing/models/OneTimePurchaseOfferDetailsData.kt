package com.common.components.billing.models

import androidx.annotation.Keep
import cn.b_2

/**
 * Tek Seferlik Satın Alma Teklif Detaylarını modelleyen Data Sınıfı.
 */
@Keep
data class OneTimePurchaseOfferDetailsData(
    @field:b_2("formattedPrice") val formattedPrice: String,
    @field:b_2("priceAmountMicros") val priceAmountMicros: Long,
    @field:b_2("priceCurrencyCode") val priceCurrencyCode: String,
)
