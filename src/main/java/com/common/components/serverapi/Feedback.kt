/*
 * Carries one feedback message with the app id, country and language codes, app version code and
 * name, a meta string and user id.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Here meta is a plain string, not the Meta type.
 */
@Keep
data class Feedback(
    @SerializedName("application_id")
    val applicationId: String,
    @SerializedName("feedback")
    val feedback: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("language_code")
    val languageCode: String,
    @SerializedName("app_version_code")
    val appVersionCode: Int,
    @SerializedName("app_version_name")
    val appVersionName: String,
    @SerializedName("meta")
    val meta: String,
    @SerializedName("user_id")
    val userId: String
)
