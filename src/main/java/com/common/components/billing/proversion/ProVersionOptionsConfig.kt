/*
 * Groups the purchase options: yearly, monthly and free-trial yearly subscriptions plus a one-time
 * product. Any of them may be null.
 */
package com.common.components.billing.proversion

import androidx.annotation.Keep
import json.JsonName

/**
 * This is a plain class, not a data class, so it has no generated equals or copy.
 */
@Keep
class ProVersionOptionsConfig(

    @JsonName("yearly")
    val yearly: SubscriptionConfig?,

    @JsonName("monthly")
    val monthly: SubscriptionConfig?,

    @JsonName("free_trial_yearly_subscription")
    val freeTrialYearlySubscription: SubscriptionConfig?,

    @JsonName("oneTime")
    val oneTime: OneTimeConfig?

)
