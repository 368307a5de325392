/*
 * Gson-mapped user record with app and version identity, OS, country and language codes, an
 * optional advertising ID and a free-form extraInfo map. By default Gson omits null fields unless
 * serializeNulls is set.
 */
package com.common.components.tracking.apptracking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateUserDto(
        @SerializedName("appId")
        val appId: String,
        @SerializedName("advertisingId")
        val advertisingId: String?,
        @SerializedName("versionCode")
        val versionCode: Int,
        @SerializedName("versionName")
        val versionName: String,
        @SerializedName("os")
        val os: String,
        @SerializedName("osVersion")
        val osVersion: String,
        @SerializedName("countryCode")
        val countryCode: String,
        @SerializedName("languageCode")
        val languageCode: String,
        @SerializedName("extraInfo")
        val extraInfo: Map<String, Any>?
)
