/*
 * Holds the referrer URI used for web tracking, together with a count of pages started, and logs
 * its starting state when it is created. resetReferrer clears the referrer, with one exception: a
 * referrer given at construction survives while pageStartedCount is still zero. Once
 * pageStartedCount has been raised, a reset clears even the initial one.
 */
package analytics

import android.net.Uri
import app.core.Logger2

class WebTrackingReferrer(val trackingEnabled: Boolean, val userAgent: String, var referrer: Uri?) {
    var pageStartedCount = 0
    /**
     * Fixed at construction, so it still reports a starting referrer after referrer itself has
     * been cleared.
     */
    val hasInitialReferrer = referrer != null
    var pendingReferrer = ""

    init {
        Logger2.debug("WebTracking", "initial referrer: $referrer | tracking on: $trackingEnabled", null)
    }

    companion object {
        // Keeps the initial referrer as long as no page has started loading yet.
        @JvmStatic
        fun resetReferrer(viral: WebTrackingReferrer) {
            if (viral.hasInitialReferrer && viral.pageStartedCount == 0) {
                Logger2.info("WebTracking", "resetReferrer: skip resetting initial referrer (pageStartedCtr == 0)", null)
                return
            }
            Logger2.info("WebTracking", "resetReferrer (${viral.referrer})", null)
            viral.referrer = null
        }
    }
}
