/*
 * Splits time into four separate Long buckets, which HostEvents nests as its timeDistribution
 * field.
 */
package com.mivodex.zeus.tracking.tab

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


@Keep
data class TimeDistribution(
    @SerializedName("inactive")
    val inactive: Long,
    @SerializedName("webview")
    val webview: Long,
    @SerializedName("fullscreen")
    val fullscreen: Long,
    @SerializedName("videoPlayer")
    val videoPlayer: Long
)
