/*
 * Carries one viewport entry parsed from server JSON: a host, a mode, an exact-match flag and an
 * optional user agent.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ViewPortRaw(
    @field:SerializedName("host")
    val host: String,
    @field:SerializedName("mode")
    val mode: String,
    @field:SerializedName("exact_match")
    val exactMatch: Boolean,
    @field:SerializedName("user_agent")
    val userAgent: String?,
)
