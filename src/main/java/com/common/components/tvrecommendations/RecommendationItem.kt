/*
 * Describes one recommendation decoded by Gson from camelCase JSON keys. Description is the only
 * field declared nullable.
 */
package com.common.components.tvrecommendations

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class RecommendationItem(
    @field:JsonKey("id") val id: Int,
    @field:JsonKey("title") val title: String,
    @field:JsonKey("description") val description: String?,
    @field:JsonKey("url") val url: String,
    @field:JsonKey("imageUrl") val imageUrl: String,
    @field:JsonKey("weight") val weight: Int
)
