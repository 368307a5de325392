/*
 * Holds a search URL plus desktop-mode and ad-blocker flags, both false unless the JSON sets them.
 */
package com.common.components.searchengine

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PreprocessQueryResponse(
    @SerializedName("search_url")
    val url: String,
    @SerializedName("is_desktop_mode")
    val switchToDesktop: Boolean = false,
    @SerializedName("disable_adblocker")
    val disableAdBlocker: Boolean = false,
)
