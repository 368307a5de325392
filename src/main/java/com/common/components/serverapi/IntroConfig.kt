/*
 * Holds optional URL strings read from JSON; every field is nullable, so a key missing from the
 * payload just leaves that URL null.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IntroConfig(
    @field:SerializedName("introScreenUrl")
    val introScreenUrl: String?,
    @field:SerializedName("buyScreenUrl")
    val buyScreenUrl: String?,
    @field:SerializedName("videoDownloadScreenUrl")
    val videoDownloadScreenUrl: String?,
    @field:SerializedName("debugScreenUrl")
    val debugScreenUrl: String?,
    @field:SerializedName("localDebugScreenUrl")
    val localDebugScreenUrl: String?,
)
