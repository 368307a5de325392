/*
 * Per-ad counters for the last impression time, the impression count and the click count, with
 * JSON keys that Gson maps.
 */
package com.common.components.ads.custom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Impression(
    @SerializedName("last_impression_at") val lastImpressionAt: Long,
    @SerializedName("impressions") val impressions: Int,
    @SerializedName("clicks") val clicks: Int
)
