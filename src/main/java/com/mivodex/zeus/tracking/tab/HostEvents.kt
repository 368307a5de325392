package com.mivodex.zeus.tracking.tab

import androidx.annotation.Keep

import cn.b_2

/**
 * Kept through code shrinking; eventCounters and customEvents default to empty, but
 * timeDistribution has no default and must always be given.
 */
@Keep
data class HostEvents(
    @b_2("previousHosts")
    val previousHosts: List<String>,
    @b_2("host")
    val host: String,
    @b_2("startedAt")
    val startedAt: Long,
    @b_2("endedAt")
    val endedAt: Long,
    @b_2("eventCounters")
    val eventCounters: Map<String, Int> = mapOf(),
    @b_2("timeDistribution")
    val timeDistribution: TimeDistribution,
    @b_2("customEvents")
    val customEvents: List<CustomEvents> = listOf()
)
