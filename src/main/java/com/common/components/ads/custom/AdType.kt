/*
 * Kinds of custom ad content, which Gson reads from CustomAd's ad_type field.
 */
package com.common.components.ads.custom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


@Keep
enum class AdType {
    @SerializedName("native")
    Native,
    @SerializedName("image")
    Image,
    @SerializedName("website")
    Website,
}
