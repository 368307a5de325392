/*
 * Gson-mapped article returned by getArticle. Each @SerializedName ties a property to its
 * snake_case JSON key, and only topImage is declared nullable.
 */
package com.common.components.readability

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewsArticle(
        @SerializedName("title") val title: String,
        @SerializedName("authors") val authors: List<String>,
        @SerializedName("publish_date") val publishDate: String,
        @SerializedName("top_image") val topImage: String?,
        @SerializedName("text") val text: String,
        @SerializedName("article_html") val articleHtml: String,
)
