package com.common.components.serverapi

import androidx.annotation.Keep
import json.JsonField

/**
 * All four fields are required strings; version is kept as text.
 */
@Keep
data class UserAgentEntry(
    @field:JsonField("browser")
    val browser: String,
    @field:JsonField("version")
    val version: String,
    @field:JsonField("platform")
    val platform: String,
    @field:JsonField("user_agent")
    val userAgent: String,
)
