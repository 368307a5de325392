/*
 * Holds one add-on record from JSON: id, name, description, xpi URL, version and logo.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a missing key can leave null in these non-null strings.
 */
@Keep
data class AddOn(
    @SerializedName("addonId")
    val addonId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("xpiUrl")
    val xpiUrl: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("logo")
    val logo: String
)
