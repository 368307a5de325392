// Stand-in for the Google IMA SDK's event and callback types under their obfuscated names (qg.*):
// no ad is requested or played, so these events and errors are never raised here.
package qg

import com.google.ads.interactivemedia.v3.impl.v0_2

/** The ad event types, in the SDK's order (callers dispatch by ordinal). */
enum class e_2 {
    ALL_ADS_COMPLETED, AD_BREAK_FETCH_ERROR, CLICKED, COMPLETED, CUEPOINTS_CHANGED, CONTENT_PAUSE_REQUESTED,
    CONTENT_RESUME_REQUESTED, FIRST_QUARTILE, LOG, AD_BREAK_READY, MIDPOINT, PAUSED, RESUMED,
    SKIPPABLE_STATE_CHANGED, SKIPPED, STARTED, TAPPED, ICON_TAPPED, ICON_FALLBACK_IMAGE_CLOSED, THIRD_QUARTILE,
    LOADED, AD_PROGRESS, AD_BUFFERING, AD_BREAK_STARTED, AD_BREAK_ENDED, AD_PERIOD_STARTED, AD_PERIOD_ENDED
}

/** An ad-event listener. */
interface d_2 {
    fun b(adEvent: v0_2)
}

/** An ad-error event. */
interface AdError

interface AdErrorListener {
    fun onAdError(it: AdError)
}

/** The SDK factory. */
object i_2 {
    @JvmStatic fun a() = this
}
