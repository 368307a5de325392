/*
 * Gson-mapped feedback record with the text, app version, language and country codes, an optional
 * rating and an optional meta map. Each property maps to the JSON key of the same name.
 */
package com.common.components.tracking.apptracking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedbackDto(
        @SerializedName("appId")
        val appId: String,
        @SerializedName("feedback")
        val feedback: String,
        @SerializedName("versionCode")
        val versionCode: Int,
        @SerializedName("versionName")
        val versionName: String,
        @SerializedName("languageCode")
        val languageCode: String,
        @SerializedName("countryCode")
        val countryCode: String,
        @SerializedName("rating")
        val rating: Int?,
        @SerializedName("meta")
        val meta: Map<String, Any>?
)
