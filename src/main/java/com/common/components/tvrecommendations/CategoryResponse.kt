/*
 * Describes one category as decoded from JSON, holding its id, name, slug and the list of its
 * items.
 */
package com.common.components.tvrecommendations

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CategoryResponse(
    @field:JsonKey("id") val id: Int,
    @field:JsonKey("name") val name: String,
    @field:JsonKey("slug") val slug: String,
    @field:JsonKey("items") val items: List<CategoryItem>
)
