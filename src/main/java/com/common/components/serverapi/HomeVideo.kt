/*
 * Holds the home video and thumbnail URLs that getHomeVideo in BrowserApiService returns.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeVideo(
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String
)
