package com.common.components.ads.custom

import androidx.annotation.Keep

import cn.b_2

/**
 * Each AdRequest carries exactly one placement, taken from this enum.
 */
@Keep
enum class AdPlacement() {
    @b_2("simple_card")
    SimpleCard,
    @b_2("large_banner")
    LargeBanner
}
