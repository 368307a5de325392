/*
 * Carries the country code read from the JSON key country_code.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Location(
    @field:SerializedName("country_code") val countryCode: String,
)
