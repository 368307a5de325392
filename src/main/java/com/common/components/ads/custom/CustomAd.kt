package com.common.components.ads.custom

import androidx.annotation.Keep

import cn.b_2

/**
 * adId, title, imageUrl and clickAction are always present. url, both styles, description and
 * badgeText may be null.
 */
@Keep
data class CustomAd(
    @b_2("ad_id") val adId: String,
    @b_2("ad_type") val adType: AdType,
    @b_2("url") val url: String?,
    @b_2("title") val title: String,
    @b_2("title_style") val titleStyle: String?,
    @b_2("image_url") val imageUrl: String,
    @b_2("description") val description: String?,
    @b_2("description_style") val descriptionStyle: String?,
    @b_2("badge_text") val badgeText: String?,
    @b_2("click_action") val clickAction: ActionData
)
