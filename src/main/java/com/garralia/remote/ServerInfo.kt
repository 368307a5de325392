package com.garralia.remote

import androidx.annotation.Keep

import json.JsonName

/**
 * Keep holds field names against shrinking; JsonName maps the snake_case wire keys.
 */
@Keep
class ServerInfo(
        @field:JsonName("remote_version") val remoteVersion: Int,
        @field:JsonName("app_id") val appId: String,
        @field:JsonName("app_version") val appVersion: Int,
        @field:JsonName("device_name") val deviceName: String,
        @field:JsonName("is_premium") val isPremium: Boolean
)
