/*
 * Severity levels for Gson. Each @SerializedName equals the constant's own name, so the JSON
 * strings stay fixed even if the constants are renamed.
 */
package com.common.components.tracking.apptracking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class Level {
    @SerializedName("DEBUG")
    DEBUG,
    @SerializedName("INFO")
    INFO,
    @SerializedName("WARN")
    WARN,
    @SerializedName("ERROR")
    ERROR,
    @SerializedName("FATAL")
    FATAL
}
