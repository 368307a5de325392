/*
 * Holds one video, its recommendation list and a nullable tab id as a single value that Gson maps
 * by the annotated JSON keys.
 */
package com.mivodex.zeus.screens.videoplayer

import androidx.annotation.Keep


import com.common.videofinder.VideoInfo
import com.common.videofinder.VideoRecommendation
import com.google.gson.annotations.SerializedName

/**
 * Only tabId may be null; video and recommendations are non-null types.
 */
@Keep
data class PlayerInfo(
    @SerializedName("tabId")
    val tabId: Int?,
    @SerializedName("video")
    val video: VideoInfo,
    @SerializedName("recommendations")
    val recommendations: List<VideoRecommendation>
)
