/*
 * Holds a parsed readable article mapped from JSON by Gson: title and content are declared
 * non-null, dir accepts any JSON type, and the other text fields may be null.
 */
package com.common.components.readability

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Article(
    @SerializedName("title") val title: String,
    @SerializedName("byline") val byline: String?,
    @SerializedName("dir") val dir: Any?,
    @SerializedName("lang") val lang: String?,
    @SerializedName("content") val content: String,
    @SerializedName("textContent") val textContent: String?,
    @SerializedName("length") val length: Int,
    @SerializedName("excerpt") val excerpt: String?,
    @SerializedName("siteName") val siteName: String?,
    @SerializedName("publishedTime") val publishedTime: String?,
)
