/*
 * Describes one video found on the web, with its source link, its title, an optional description
 * and image, and its length in milliseconds, mapped to JSON by Gson.
 */
package com.common.videofinder

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WebVideo(
    @field:SerializedName("sourceUrl") val sourceUrl: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("imageUrl") val imageUrl: String?,
    @field:SerializedName("durationMs") val durationMs: Long
)
