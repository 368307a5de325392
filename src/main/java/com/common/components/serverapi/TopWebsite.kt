/*
 * Describes one website entry with its position; category is optional, and its null default lets
 * Kotlin callers leave it out.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopWebsite(
    @field:SerializedName("position")
    val position: Int,
    @field:SerializedName("url")
    val url: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("category")
    val category: String? = null,
)
