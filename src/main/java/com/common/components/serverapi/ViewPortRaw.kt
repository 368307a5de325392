package com.common.components.serverapi

import androidx.annotation.Keep
import cn.b_2

@Keep
data class ViewPortRaw(
    @field:b_2("host")
    val host: String,
    @field:b_2("mode")
    val mode: String,
    @field:b_2("exact_match")
    val exactMatch: Boolean,
    @field:b_2("user_agent")
    val userAgent: String?,
)
