package com.common.components.serverapi

import androidx.annotation.Keep
import json.JsonField

/**
 * The annotation maps the snake_case JSON key country_code onto countryCode.
 */
@Keep
data class Location(
    @field:JsonField("country_code") val countryCode: String,
)
