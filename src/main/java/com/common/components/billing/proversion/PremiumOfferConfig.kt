/*
 * Settings for a premium offer page: a URL, a fullscreen flag, and limits on app starts, delay
 * minutes and impressions, each read from a JSON key.
 */
package com.common.components.billing.proversion

import androidx.annotation.Keep
import json.JsonName

@Keep
data class PremiumOfferConfig(

    @JsonName("enabled")
    val enabled: Boolean,

    @JsonName("url")
    val url: String,

    @JsonName("fullscreen")
    val fullscreen: Boolean,

    @JsonName("min_app_starts")
    val minAppStarts: Int,

    @JsonName("min_minutes_delay")
    val minMinutesDelay: Int,

    @JsonName("max_impressions")
    val maxImpressions: Int

)
