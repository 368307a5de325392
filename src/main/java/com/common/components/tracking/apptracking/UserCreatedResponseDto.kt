/*
 * Gson-mapped reply holding a jwt string and a uuid. Both are non-null in Kotlin but are filled by
 * Gson reflection.
 */
package com.common.components.tracking.apptracking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserCreatedResponseDto(
        @SerializedName("jwt")
        val jwt: String,
        @SerializedName("uuid")
        val uuid: String
)
