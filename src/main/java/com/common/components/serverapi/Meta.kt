/*
 * Wraps the single took string that Gson reads from JSON.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Meta(
    @field:SerializedName("took")
    val took: String,
)
