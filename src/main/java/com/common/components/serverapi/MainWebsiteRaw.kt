/*
 * Maps one website record from JSON, with snake_case keys such as hex_color, banner_url and
 * ad_note bound to camelCase properties through SerializedName on each backing field.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MainWebsiteRaw(
    @field:SerializedName("slug")
    val slug: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("url")
    val url: String,
    @field:SerializedName("hex_color")
    val hexColor: String,
    @field:SerializedName("banner_url")
    val bannerUrl: String,
    @field:SerializedName("ad_note")
    val adNote: Boolean,
)
