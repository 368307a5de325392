package com.common.components.serverapi

import androidx.annotation.Keep
import json.JsonField

/**
 * JSON keys are snake_case; hex_color and banner_url stay raw, unparsed strings.
 */
@Keep
data class MainWebsiteRaw(
    @field:JsonField("slug")
    val slug: String,
    @field:JsonField("name")
    val name: String,
    @field:JsonField("url")
    val url: String,
    @field:JsonField("hex_color")
    val hexColor: String,
    @field:JsonField("banner_url")
    val bannerUrl: String,
    @field:JsonField("ad_note")
    val adNote: Boolean,
)
