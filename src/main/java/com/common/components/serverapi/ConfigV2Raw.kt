package com.common.components.serverapi

import androidx.annotation.Keep
import cn.b_2

/**
 * Only hosts is required. Every other setting stays null when it is not given.
 */
@Keep
data class ConfigV2Raw(
    @b_2("hosts")
    val hosts: List<String>,
    @b_2("viewport")
    val viewport: String? = null,
    @b_2("user_agent")
    val userAgent: String? = null,
    @b_2("scale_factor")
    val scaleFactor: Float? = null,
    @b_2("enable_features")
    val enableFeatures: List<String>? = null,
    @b_2("disable_features")
    val disableFeatures: List<String>? = null
)
