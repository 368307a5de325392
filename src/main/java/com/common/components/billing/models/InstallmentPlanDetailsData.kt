package com.common.components.billing.models

import androidx.annotation.Keep
import cn.b_2

/**
 * Installment Plan Detaylarını modelleyen Data Sınıfı.
 */
@Keep
data class InstallmentPlanDetailsData(
    @field:b_2("commitmentPaymentsCount") val commitmentPaymentsCount: Int,
    @field:b_2("subsequentCommitmentPaymentsCount") val subsequentCommitmentPaymentsCount: Int,
)
