package com.common.components.serverapi

import androidx.annotation.Keep
import cn.b_2

/**
 * meta is a single string, so structured data must be serialized into it first.
 */
@Keep
data class Feedback(
    @b_2("application_id")
    val applicationId: String,
    @b_2("feedback")
    val feedback: String,
    @b_2("country_code")
    val countryCode: String,
    @b_2("language_code")
    val languageCode: String,
    @b_2("app_version_code")
    val appVersionCode: Int,
    @b_2("app_version_name")
    val appVersionName: String,
    @b_2("meta")
    val meta: String,
    @b_2("user_id")
    val userId: String
)
