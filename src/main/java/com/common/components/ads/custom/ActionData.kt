package com.common.components.ads.custom

import androidx.annotation.Keep

import cn.b_2

@Keep
data class ActionData(
    @b_2("url") val url: String,
    @b_2("button_text") val buttonText: String,
    @b_2("action_type") val actionType: AdActionType
)
