/*
 * Gson-mapped video flags read from snake_case JSON keys; missing keys keep the defaults false and
 * null.
 */
package com.common.components.database.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VideoMetadata(
    @SerializedName("is_webview_video")
    val isWebviewVideo: Boolean = false,

    @SerializedName("is_live")
    val isLive: Boolean? = null
)
