/*
 * Identifies one subscription option by product and base plan, with an optional offer id and an
 * active flag.
 */
package com.common.components.billing.proversion

import androidx.annotation.Keep
import json.JsonName

@Keep
data class SubscriptionConfig(

    @JsonName("active")
    val active: Boolean,

    @JsonName("productId")
    val productId: String,

    @JsonName("basePlanId")
    val basePlanId: String,

    @JsonName("offerId")
    val offerId: String?

)
