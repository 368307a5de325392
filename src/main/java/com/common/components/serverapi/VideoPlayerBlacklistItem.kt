/*
 * Holds a host string and an exactMatch flag, read from the JSON keys host and exact_match.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VideoPlayerBlacklistItem(
    @field:SerializedName("host")
    val host: String,
    @field:SerializedName("exact_match")
    val exactMatch: Boolean,
)
