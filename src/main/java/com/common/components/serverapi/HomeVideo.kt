package com.common.components.serverapi

import androidx.annotation.Keep
import cn.b_2

/**
 * Both URLs are non-null. This is the response body of getHomeVideo.
 */
@Keep
data class HomeVideo(
    @b_2("video_url")
    val videoUrl: String,
    @b_2("thumbnail_url")
    val thumbnailUrl: String
)
