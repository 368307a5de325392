/*
 * Describes one entry in a category, with its name, destination URL and logo, decoded by Gson from
 * JSON.
 */
package com.common.components.tvrecommendations

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CategoryItem(
    @field:JsonKey("id") val id: Int,
    @field:JsonKey("name") val name: String,
    @field:JsonKey("destinationUrl") val destinationUrl: String,
    @field:JsonKey("logo") val logo: String
)
