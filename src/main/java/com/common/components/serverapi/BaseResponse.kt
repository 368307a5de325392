/*
 * Wraps a payload of any type T, under the "data" key, with its Meta under "meta".
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BaseResponse<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("meta")
    val meta: Meta
)
