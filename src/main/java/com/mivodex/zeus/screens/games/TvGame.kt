/*
 * Holds one game entry: id, title and url, plus an optional description and thumbnail, with field
 * names fixed for JSON.
 */
package com.mivodex.zeus.screens.games

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class TvGame(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("url") val url: String,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String?
)
