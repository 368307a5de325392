/*
 * Describes one video decoder for tracking: its MIME type and two separate flags for hardware and
 * software support.
 */
package com.common.components.tracking.apptracking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VideoDecoderInfo(
    @field:SerializedName("mimeType")
    val mimeType: String,
    @field:SerializedName("hardware")
    val hardware: Boolean,
    @field:SerializedName("software")
    val software: Boolean,
)
