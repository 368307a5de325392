package com.common.components.database.entities

import androidx.annotation.Keep
import cn.b_2

/**
 * isLive defaults to null, so unknown stays distinct from false.
 */
@Keep
data class VideoMetadata(
    @b_2("is_webview_video")
    val isWebviewVideo: Boolean = false,

    @b_2("is_live")
    val isLive: Boolean? = null
)
