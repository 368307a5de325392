package com.garralia.remote.events

import androidx.annotation.Keep

import json.JsonName

@Keep
enum class AppScreen(val key: String) {
    /**
     * The JsonName value and key repeat one string; change both together.
     */
    @JsonName("home") Home("home"),
    @JsonName("browser") Browser("browser"),
    @JsonName("browser_fullscreen") BrowserFullscreen("browser_fullscreen"),
    @JsonName("video_player") VideoPlayer("video_player");
}
