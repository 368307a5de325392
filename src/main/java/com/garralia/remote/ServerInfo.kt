/*
 * Holds app and device details for Gson serialization; each property maps to the snake_case JSON
 * key in its annotation.
 */
package com.garralia.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


@Keep
class ServerInfo(
        @field:SerializedName("remote_version") val remoteVersion: Int,
        @field:SerializedName("app_id") val appId: String,
        @field:SerializedName("app_version") val appVersion: Int,
        @field:SerializedName("device_name") val deviceName: String,
        @field:SerializedName("is_premium") val isPremium: Boolean
)
