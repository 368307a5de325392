/*
 * Ad timing settings and floating-player size read by Gson; the two time values are in seconds, as
 * their JSON keys state.
 */
package com.common.components.ads.whale

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WhaleConfig(
    @SerializedName("new_user_ad_free_time_sec") val newUserAdFreeTimeSec: Int,
    @SerializedName("show_next_ad_after_sec") val showNextAdAfterSec: Int,
    @SerializedName("floating_player_width") val floatingPlayerWidth: Int,
    @SerializedName("floating_player_height") val floatingPlayerHeight: Int,
)
