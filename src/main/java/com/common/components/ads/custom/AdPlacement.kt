/*
 * Names the screen slot an ad is requested for, sent as the placement field of AdRequest.
 */
package com.common.components.ads.custom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


@Keep
enum class AdPlacement() {
    @SerializedName("simple_card")
    SimpleCard,
    @SerializedName("large_banner")
    LargeBanner
}
