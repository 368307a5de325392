package com.mivodex.zeus.screens.videoplayer

import androidx.annotation.Keep

import cn.b_2

import com.common.videofinder.VideoInfo
import com.common.videofinder.VideoRecommendation

/**
 * Kept through code shrinking; tabId is nullable, while video and recommendations must always be
 * supplied.
 */
@Keep
data class PlayerInfo(
    @b_2("tabId")
    val tabId: Int?,
    @b_2("video")
    val video: VideoInfo,
    @b_2("recommendations")
    val recommendations: List<VideoRecommendation>
)
