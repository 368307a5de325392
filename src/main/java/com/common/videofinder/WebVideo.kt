package com.common.videofinder

import androidx.annotation.Keep
import json.JsonField

/**
 * Unlike VideoRecommendation, the duration here is a required Long in milliseconds; description
 * and imageUrl may be null.
 */
@Keep
data class WebVideo(
    @field:JsonField("sourceUrl") val sourceUrl: String,
    @field:JsonField("title") val title: String,
    @field:JsonField("description") val description: String?,
    @field:JsonField("imageUrl") val imageUrl: String?,
    @field:JsonField("durationMs") val durationMs: Long
)
