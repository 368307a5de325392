package com.common.components.tracking.apptracking

import androidx.annotation.Keep
import cn.b_2

/**
 * The hardware and software flags are separate, so both can be true.
 */
@Keep
data class VideoDecoderInfo(
    @field:b_2("mimeType")
    val mimeType: String,
    @field:b_2("hardware")
    val hardware: Boolean,
    @field:b_2("software")
    val software: Boolean,
)
