package com.common.ui.musicplayer

import androidx.annotation.Keep

import cn.b_2

@Keep
data class AudioItemsResponse(
    @b_2("items") val items: List<AudioItem>
)
