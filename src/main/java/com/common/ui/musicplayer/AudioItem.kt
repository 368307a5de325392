package com.common.ui.musicplayer

import androidx.annotation.Keep

import cn.b_2

/**
 * The annotation names are the JSON keys; "duration" fills durationMicroseconds.
 */
@Keep
data class AudioItem(
    @b_2("id") val id: String,
    @b_2("title") val title: String,
    @b_2("duration") val durationMicroseconds: Long?
)
