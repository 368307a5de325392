/*
 * Request body that describes the app, device, locale and user history when asking for a custom ad
 * for one placement. The OS and device fields have defaults, so callers supply only the app,
 * locale, user and counter data.
 */
package com.common.components.ads.custom

import android.os.Build

import androidx.annotation.Keep


import com.common.components.tracking.apptracking.client.DeviceType
import com.google.gson.annotations.SerializedName

@Keep
data class AdRequest(
    @SerializedName("app_id") val appId: String,
    @SerializedName("app_version") val appVersion: Int,
    @SerializedName("os") val os: String = "android",
    @SerializedName("device_model") val deviceModel: String = Build.MODEL,
    @SerializedName("device_manufacturer") val deviceManufacturer: String = Build.MANUFACTURER,
    @SerializedName("device_type") val deviceType: DeviceType,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("language_code") val languageCode: String,
    @SerializedName("placement") val placement: AdPlacement,
    @SerializedName("tracking_id") val trackingId: String?,
    @SerializedName("app_starts") val appStarts: Int,
    @SerializedName("installation_date") val installationDate: Long,
    @SerializedName("is_trusted_user") val isTrustedUser: Boolean,
    @SerializedName("is_paid_user") val isPaidUser: Boolean,
    @SerializedName("ads_dismissed") val adsDismissed: List<String>,
    @SerializedName("event_counters") val eventCounters: Map<String, Int>,
    @SerializedName("impressions") val impressions: Map<String, Impression>
)
