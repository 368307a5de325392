package com.common.components.searchengine

import androidx.annotation.Keep
import cn.b_2

/**
 * Both flags default to false, so a caller only needs to supply url.
 */
@Keep
data class PreprocessQueryResponse(
    @b_2("search_url")
    val url: String,
    @b_2("is_desktop_mode")
    val switchToDesktop: Boolean = false,
    @b_2("disable_adblocker")
    val disableAdBlocker: Boolean = false,
)
