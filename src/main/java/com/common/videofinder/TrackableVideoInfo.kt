package com.common.videofinder

import androidx.annotation.Keep

import cn.b_2

/**
 * Reduced form of VideoInfo used for tracking videos,
 * see VideoInfo.toTrackableVideoInfo.
 */
@Keep
data class TrackableVideoInfo(
    @b_2("url") val url: String,
    @b_2("type") val type: String,
    @b_2("resolution") val resolution: String?,
    @b_2("duration") val duration: Long? = null, // Duration in milliseconds
    @b_2("mime_type") val mimeType: String? = null
)
