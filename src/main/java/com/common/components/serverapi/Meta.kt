package com.common.components.serverapi

import androidx.annotation.Keep
import json.JsonField

/**
 * The value of took is held as a String; nothing here parses it.
 */
@Keep
data class Meta(
    @field:JsonField("took")
    val took: String,
)
