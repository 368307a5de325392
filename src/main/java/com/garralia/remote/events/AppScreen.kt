/*
 * Lists app screens; each constant's key equals its Gson serialized name, so JSON and key strings
 * stay identical.
 */
package com.garralia.remote.events

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


@Keep
enum class AppScreen(val key: String) {
    @SerializedName("home") Home("home"),
    @SerializedName("browser") Browser("browser"),
    @SerializedName("browser_fullscreen") BrowserFullscreen("browser_fullscreen"),
    @SerializedName("video_player") VideoPlayer("video_player");
}
