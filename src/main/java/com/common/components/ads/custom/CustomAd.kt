/*
 * Holds one custom ad as Gson decodes it: its id, content kind, title and description with
 * optional style strings, an image, an optional badge, and the ActionData to run on click. The
 * nullable fields may be missing from the JSON.
 */
package com.common.components.ads.custom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


@Keep
data class CustomAd(
    @SerializedName("ad_id") val adId: String,
    @SerializedName("ad_type") val adType: AdType,
    @SerializedName("url") val url: String?,
    @SerializedName("title") val title: String,
    @SerializedName("title_style") val titleStyle: String?,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("description") val description: String?,
    @SerializedName("description_style") val descriptionStyle: String?,
    @SerializedName("badge_text") val badgeText: String?,
    @SerializedName("click_action") val clickAction: ActionData
)
