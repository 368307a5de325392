package com.common.components.readability

import androidx.annotation.Keep
import cn.b_2

/**
 * Only title, content and length are non-nullable; dir is untyped, so callers must check its
 * runtime type.
 */
@Keep
data class Article(
    @b_2("title") val title: String,
    @b_2("byline") val byline: String?,
    @b_2("dir") val dir: Any?,
    @b_2("lang") val lang: String?,
    @b_2("content") val content: String,
    @b_2("textContent") val textContent: String?,
    @b_2("length") val length: Int,
    @b_2("excerpt") val excerpt: String?,
    @b_2("siteName") val siteName: String?,
    @b_2("publishedTime") val publishedTime: String?,
)
