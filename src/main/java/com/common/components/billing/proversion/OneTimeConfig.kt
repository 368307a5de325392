/*
 * Holds a one-time product id plus an active flag for it.
 */
package com.common.components.billing.proversion

import androidx.annotation.Keep
import json.JsonName

@Keep
data class OneTimeConfig(

    @JsonName("active")
    val active: Boolean,

    @JsonName("productId")
    val productId: String

)
