package com.common.components.ads.custom

import android.os.Build

import androidx.annotation.Keep

import cn.b_2

import com.common.components.tracking.apptracking.client.DeviceType

/**
 * os, deviceModel and deviceManufacturer default to the running device's values, so callers
 * usually omit them. trackingId is the only nullable field. The lists and maps are required but
 * may be empty.
 */
@Keep
data class AdRequest(
    @b_2("app_id") val appId: String,
    @b_2("app_version") val appVersion: Int,
    @b_2("os") val os: String = "android",
    @b_2("device_model") val deviceModel: String = Build.MODEL,
    @b_2("device_manufacturer") val deviceManufacturer: String = Build.MANUFACTURER,
    @b_2("device_type") val deviceType: DeviceType,
    @b_2("country_code") val countryCode: String,
    @b_2("language_code") val languageCode: String,
    @b_2("placement") val placement: AdPlacement,
    @b_2("tracking_id") val trackingId: String?,
    @b_2("app_starts") val appStarts: Int,
    @b_2("installation_date") val installationDate: Long,
    @b_2("is_trusted_user") val isTrustedUser: Boolean,
    @b_2("is_paid_user") val isPaidUser: Boolean,
    @b_2("ads_dismissed") val adsDismissed: List<String>,
    @b_2("event_counters") val eventCounters: Map<String, Int>,
    @b_2("impressions") val impressions: Map<String, Impression>
)
