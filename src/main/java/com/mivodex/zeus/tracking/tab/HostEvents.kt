/*
 * Records one host visit: its start and end times, earlier hosts, per-event counts, a time
 * breakdown and custom events.
 */
package com.mivodex.zeus.tracking.tab

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


/**
 * In a Kotlin constructor call, eventCounters and customEvents default to empty collections; every
 * other field must be given.
 */
@Keep
data class HostEvents(
    @SerializedName("previousHosts")
    val previousHosts: List<String>,
    @SerializedName("host")
    val host: String,
    @SerializedName("startedAt")
    val startedAt: Long,
    @SerializedName("endedAt")
    val endedAt: Long,
    @SerializedName("eventCounters")
    val eventCounters: Map<String, Int> = mapOf(),
    @SerializedName("timeDistribution")
    val timeDistribution: TimeDistribution,
    @SerializedName("customEvents")
    val customEvents: List<CustomEvents> = listOf()
)
