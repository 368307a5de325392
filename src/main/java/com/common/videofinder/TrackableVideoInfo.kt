package com.common.videofinder

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


/**
 * Reduced form of VideoInfo used for tracking videos,
 * see VideoInfo.toTrackableVideoInfo.
 */
@Keep
data class TrackableVideoInfo(
    @SerializedName("url") val url: String,
    @SerializedName("type") val type: String,
    @SerializedName("resolution") val resolution: String?,
    @SerializedName("duration") val duration: Long? = null, // Duration in milliseconds
    @SerializedName("mime_type") val mimeType: String? = null
)
