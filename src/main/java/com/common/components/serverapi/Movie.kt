package com.common.components.serverapi

import androidx.annotation.Keep
import json.JsonField
import java.time.Duration

@Keep
data class Movie(
    @field:JsonField("slug")
    val slug: String,
    @field:JsonField("title")
    val title: String,
    @field:JsonField("description")
    val description: String,
    @field:JsonField("url")
    val url: String,
    @field:JsonField("image_url")
    val imageUrl: String,
    @field:JsonField("tmdb_runtime")
    val minutes: Int,
    @field:JsonField("tmdb_year")
    val year: Int,
) {
    /**
     * With minutes = 125 (from tmdb_runtime), this gives PT2H5M; a negative runtime gives a
     * negative Duration.
     */
    fun getDuration() : Duration = Duration.ofMinutes(minutes.toLong())
}
