package com.common.components.billing.models

import androidx.annotation.Keep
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
)
