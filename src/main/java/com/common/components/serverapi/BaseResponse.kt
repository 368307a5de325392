package com.common.components.serverapi

import androidx.annotation.Keep
import cn.b_2

/**
 * Envelope that carries a payload of type T, with meta alongside it.
 */
@Keep
data class BaseResponse<T>(
    @b_2("data")
    val data: T,
    @b_2("meta")
    val meta: Meta
)
