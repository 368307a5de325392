/*
 * Gson-mapped click target for an ad: the URL, its button label, and how the URL is opened.
 */
package com.common.components.ads.custom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


@Keep
data class ActionData(
    @SerializedName("url") val url: String,
    @SerializedName("button_text") val buttonText: String,
    @SerializedName("action_type") val actionType: AdActionType
)
