package com.mivodex.zeus.screens.games

import cn.b_2
import kotlinx.serialization.Serializable

@Serializable
data class TvGame(
    @b_2("id") val id: String,
    @b_2("title") val title: String,
    @b_2("description") val description: String?,
    @b_2("url") val url: String,
    @b_2("thumbnailUrl") val thumbnailUrl: String?
)
