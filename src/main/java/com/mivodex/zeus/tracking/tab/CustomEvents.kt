/*
 * Describes one custom event by key, with an optional value and metadata map, stamped with its
 * creation time.
 */
package com.mivodex.zeus.tracking.tab

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName


@Keep
data class CustomEvents(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("meta")
    val meta: Map<String, Any>? = null,
    @SerializedName("createdAt")
    val createdAt: Long,
)
