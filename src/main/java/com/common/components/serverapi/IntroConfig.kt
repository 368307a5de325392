package com.common.components.serverapi

import androidx.annotation.Keep
import json.JsonField

/**
 * Every URL is nullable, so callers must handle any screen URL being absent.
 */
@Keep
data class IntroConfig(
    @field:JsonField("introScreenUrl")
    val introScreenUrl: String?,
    @field:JsonField("buyScreenUrl")
    val buyScreenUrl: String?,
    @field:JsonField("videoDownloadScreenUrl")
    val videoDownloadScreenUrl: String?,
    @field:JsonField("debugScreenUrl")
    val debugScreenUrl: String?,
    @field:JsonField("localDebugScreenUrl")
    val localDebugScreenUrl: String?,
)
