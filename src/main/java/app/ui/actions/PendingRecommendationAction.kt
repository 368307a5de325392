/*
 * Delivers a stored video recommendation to the owner registered on a shared holder. Variant 0
 * registers the owner and handles any pending value, while every other variant unregisters it. A
 * pending value is consumed at most once: it is cleared whether it is delivered or found too old.
 */
package app.ui.actions

import app.core.PendingRecommendation
import app.core.Logger2
import app.ui.content.IndexedHolder
import com.common.videofinder.VideoRecommendation

class PendingRecommendationAction(
    private val holder: PendingRecommendation,
    private val owner: IndexedHolder,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                holder.owner = owner
                if (holder.value as VideoRecommendation? != null) {
                    // Age is measured in milliseconds from holder.timestamp. A value stamped 6000
                    // ms ago is dropped, while one exactly 5000 ms old is still delivered because
                    // the test is strictly greater.
                    val isOutdated = (System.currentTimeMillis() - holder.timestamp) > 5000L
                    if (isOutdated) {
                        Logger2.log("VideoRecHandler", "Pending recommendation is too old, ignoring it", null)
                        holder.value = null
                    } else {
                        val rec = (holder.value as VideoRecommendation?)!!
                        // A recommendation with no autoplay setting is delivered with autoplay
                        // true.
                        owner.callback(rec.url, rec.autoplay ?: true, null)
                        holder.value = null
                    }
                }
            }

            else -> {
                // This check stops the call from unsetting an owner that registered after this
                // one.
                if (holder.owner == owner) {
                    holder.owner = null
                }
            }
        }
    }
}
