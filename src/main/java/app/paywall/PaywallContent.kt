/*
 * Builds paywall content as composable lambdas for one purchase option. The caller runs the
 * returned lambda inside composition, which is when the string resources resolve. The option row
 * puts a title and its pricing phases on the left and an optional monthly price with savings on
 * the right. The trial block shows the trial length and the price of the last pricing phase.
 */
package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing2.ProVersionOption
import app.billing2.ProductType
import app.icons.arrow
import app.sync2.PricingPhaseType
import com.mivodex.zeus.R

/**
 * A monthly option with no trial returns false, so it shows only its title; a monthly option that
 * has a trial still shows its phases.
 */
private fun shouldShowPricingPhases(option: ProVersionOption): Boolean {
    return option.run {
        type == ProductType.ONE_TIME || type == ProductType.YEARLY || freeTrialDuration != null
    }
}

/**
 * The left column takes weight 1f, so the savings column keeps its natural width and the text area
 * fills whatever space is left.
 */
internal fun proVersionOptionContent(option: ProVersionOption): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 70.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            val pricingPhases = option.pricingPhases

            //header
            val title = when (option.type) {
                // Only these three types get a title; any other type yields null, which orEmpty
                // turns into empty text that still takes its 8dp bottom padding.
                ProductType.YEARLY -> stringResource(R.string.yearly_subscription_title)
                ProductType.MONTHLY -> stringResource(R.string.monthly_subscription_title)
                ProductType.ONE_TIME -> stringResource(R.string.one_time_purchase)
                else -> null
            }


            //title
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = title.orEmpty(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            )


            //pricing phases
            if (shouldShowPricingPhases(option)) {
                // All phases sit in one row with no wrapping, so many or long labels can run past
                // the available width.
                Row(
                    modifier = Modifier.padding(bottom = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // hasNext puts an arrow only between phases, so three phases give arrows after
                    // index 0 and 1 and none after the last. Only the free-trial phase is bold.
                    pricingPhases.forEachIndexed { index, phase ->
                        val hasNext = index < pricingPhases.size - 1
                        Text(
                            text = phase.label,
                            color = Color.White,
                            fontWeight = if (phase.type == PricingPhaseType.FreeTrial) FontWeight.Bold else FontWeight.Normal,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // Arrow between consecutive phases
                        if (hasNext) {
                            // The null content description leaves the arrow out of accessibility
                            // announcements, so only the phase labels are read.
                            Icon(
                                arrow,
                                null,
                                Modifier
                                    .padding(horizontal = 12.dp)
                                    .size(8.dp)
                            )
                        }
                    }
                }
            }
        }


        // Savings indicator
        option.monthlyPriceText?.let { monthlyPriceText ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // This column appears only when monthlyPriceText is present; because the savings
                // text is nested inside it, a savings percentage with no monthly price is never
                // shown.
                Text(
                    text = monthlyPriceText,
                    color = Color.White,
                    style = MaterialTheme.typography.titleSmall
                )
                // The percentage goes through toInt before formatting, so a fractional value such
                // as 33.7 shows as 33%.
                option.savingsPercentage?.let { savings ->
                    Text(
                        text = stringResource(R.string.save_x_percent, "${savings.toInt()}%"),
                        modifier = Modifier.padding(top = 4.dp),
                        style = TextStyle(
                            color = Color(0xFF00FF00),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
    }
}

/**
 * Meant for options with a free trial, though a missing trial still renders and shows zero days.
 */
internal fun freeTrialContent(option: ProVersionOption): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val freeTrialDuration = option.freeTrialDuration
        // A missing trial gives 0 days. toDays drops partial days, so a trial of 7 days and 12
        // hours shows as 7.
        val days = freeTrialDuration?.toDays()?.toInt() ?: 0

        Text(
            text = stringResource(R.string.x_days_free_trial, days),
            style = MaterialTheme.typography.titleLarge.copy(
                color = Color.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold
            )
        )

        // pricingPhases must not be empty, or last() throws; the last phase is taken as the price
        // after the trial.
        Text(
            text = stringResource(R.string.then_just_x_per_year, option.pricingPhases.last().formattedPrice),
            color = Color.White,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
