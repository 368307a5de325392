/*
 * A manufacturer and model pair that Gson reads for one tester device.
 */
package com.common.components.ads.whale

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WhaleTesterDevice(
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("model") val model: String
)
