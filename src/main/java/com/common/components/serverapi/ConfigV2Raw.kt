/*
 * Describes one host config entry from JSON: the hosts it covers, plus optional viewport, user
 * agent, scale factor and features to enable or disable.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field but hosts is null when its key is absent.
 */
@Keep
data class ConfigV2Raw(
    @SerializedName("hosts")
    val hosts: List<String>,
    @SerializedName("viewport")
    val viewport: String? = null,
    @SerializedName("user_agent")
    val userAgent: String? = null,
    @SerializedName("scale_factor")
    val scaleFactor: Float? = null,
    @SerializedName("enable_features")
    val enableFeatures: List<String>? = null,
    @SerializedName("disable_features")
    val disableFeatures: List<String>? = null
)
