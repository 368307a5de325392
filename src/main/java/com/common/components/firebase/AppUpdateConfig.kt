/*
 * Holds an app-update prompt setting mapped from JSON by Gson: each SerializedName binds a
 * snake_case or plain key, while title, text and url may be null.
 */
package com.common.components.firebase

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppUpdateConfig(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("version_lower_than")
    val versionLowerThan: Int,
    @SerializedName("dismissible")
    val dismissible: Boolean,
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("url")
    val url: String?,
)
