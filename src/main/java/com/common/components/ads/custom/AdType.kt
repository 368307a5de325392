package com.common.components.ads.custom

import androidx.annotation.Keep

import cn.b_2

@Keep
enum class AdType {
    @b_2("native")
    Native,
    @b_2("image")
    Image,
    @b_2("website")
    Website,
}
