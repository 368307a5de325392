package com.mivodex.zeus.tracking.tab

import androidx.annotation.Keep

import cn.b_2

/**
 * Kept through code shrinking; value and meta default to null, so only key and createdAt are
 * required.
 */
@Keep
data class CustomEvents(
    @b_2("key")
    val key: String,
    @b_2("value")
    val value: String? = null,
    @b_2("meta")
    val meta: Map<String, Any>? = null,
    @b_2("createdAt")
    val createdAt: Long,
)
