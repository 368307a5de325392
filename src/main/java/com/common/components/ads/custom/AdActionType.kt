/*
 * Lists the ways an ad click can open its URL; Gson maps each snake_case JSON string to a
 * constant.
 */
package com.common.components.ads.custom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


@Keep
enum class AdActionType {
    @SerializedName("web_fullscreen") WebFullscreen,
    @SerializedName("web_dialog") WebDialog,
    @SerializedName("browser") Browser,
    @SerializedName("playstore") Playstore
}
