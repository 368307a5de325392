package com.common.components.ads.custom

import androidx.annotation.Keep

import cn.b_2

@Keep
enum class AdActionType {
    @b_2("web_fullscreen") WebFullscreen,
    @b_2("web_dialog") WebDialog,
    @b_2("browser") Browser,
    @b_2("playstore") Playstore
}
