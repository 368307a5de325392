package com.common.components.serverapi

import androidx.annotation.Keep
import json.JsonField

/**
 * Both fields are non-null; exactMatch is set separately for each host entry.
 */
@Keep
data class VideoPlayerBlacklistItem(
    @field:JsonField("host")
    val host: String,
    @field:JsonField("exact_match")
    val exactMatch: Boolean,
)
