/*
 * Models one movie record from JSON; runtime and year come from the tmdb_runtime and tmdb_year
 * keys.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.Duration

@Keep
data class Movie(
    @field:SerializedName("slug")
    val slug: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("url")
    val url: String,
    @field:SerializedName("image_url")
    val imageUrl: String,
    @field:SerializedName("tmdb_runtime")
    val minutes: Int,
    @field:SerializedName("tmdb_year")
    val year: Int,
) {
    /**
     * Converts runtime minutes to a Duration, e.g. 135 gives 2h15m; a missing key leaves 0, which
     * gives a zero Duration.
     */
    fun getDuration() : Duration = Duration.ofMinutes(minutes.toLong())
}
