/*
 * Gson-mapped audio entry: the JSON key duration fills durationMicroseconds, which is null when
 * the key is absent.
 */
package com.common.ui.musicplayer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


@Keep
data class AudioItem(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("duration") val durationMicroseconds: Long?
)
