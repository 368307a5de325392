/*
 * Pairs a full user agent string with its browser, version and platform, all read from JSON as
 * plain strings.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserAgentEntry(
    @field:SerializedName("browser")
    val browser: String,
    @field:SerializedName("version")
    val version: String,
    @field:SerializedName("platform")
    val platform: String,
    @field:SerializedName("user_agent")
    val userAgent: String,
)
