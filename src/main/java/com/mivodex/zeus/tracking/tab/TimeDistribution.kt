package com.mivodex.zeus.tracking.tab

import androidx.annotation.Keep

import cn.b_2

/**
 * Kept through code shrinking; all four Long fields lack defaults, so every one must be supplied.
 */
@Keep
data class TimeDistribution(
    @b_2("inactive")
    val inactive: Long,
    @b_2("webview")
    val webview: Long,
    @b_2("fullscreen")
    val fullscreen: Long,
    @b_2("videoPlayer")
    val videoPlayer: Long
)
