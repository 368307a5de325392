/*
 * Gson root object whose items key holds the list of AudioItem entries.
 */
package com.common.ui.musicplayer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


@Keep
data class AudioItemsResponse(
    @SerializedName("items") val items: List<AudioItem>
)
