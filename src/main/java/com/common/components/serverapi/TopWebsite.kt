package com.common.components.serverapi

import androidx.annotation.Keep
import json.JsonField

/**
 * Only category has a default, so it may be omitted when constructing.
 */
@Keep
data class TopWebsite(
    @field:JsonField("position")
    val position: Int,
    @field:JsonField("url")
    val url: String,
    @field:JsonField("title")
    val title: String,
    @field:JsonField("category")
    val category: String? = null,
)
