package app.ads

import analytics.AnalyticsTracker
import android.content.Context
import app.exoplayer.AdEventLogger
import app.exoplayer.VideoPlayerViewModel
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

/**
 * The video player's IMA ads loader (moved from kind 3 of the R8-merged ads.whale.ProxyHolder, its
 * constructor with the ad container, ad settings and the three ad callbacks; the hub hands that
 * constructor on to this class). The loader times out after 20 s, sends ad errors to [onAdError]
 * and ad events to [onAdTrackingEvent]; its video-ad-player callback logs (AdEventLogger).
 */
class ImaAdsLoaderBuilder(
    context: Context,
    val adContainer: VideoPlayerViewModel,
    val adSettings: AnalyticsTracker?,
    val onAdError: (AdErrorEvent) -> Unit,
    val onAdTrackingEvent: (AdEvent) -> Unit,
    val onImaAdViewed: () -> Unit,
) {
    val adsLoader: n6.e_2

    init {
        qg.i_2.a()
        val imaSettings = com.google.ads.interactivemedia.v3.impl.y_2()
        val applicationContext = context.applicationContext
        val imaFactory = l6.j_2()
        val errorListener: (AdErrorEvent) -> Unit = { onAdError(it) }
        val playerListener = AdEventLogger()
        val eventListener: (AdEvent) -> Unit = { onAdTrackingEvent(it) }
        val loadTimeoutMs = 20000L
        // This is the larger of 20000 and loadTimeoutMs. Since both are 20000 here, the result is
        // always 20000 ms.
        val effectiveTimeoutMs = if (20000L >= loadTimeoutMs) 20000L else loadTimeoutMs
        val configuration = app.ui.b2_2()
        configuration.a = effectiveTimeoutMs
        configuration.b = errorListener
        configuration.c = eventListener
        configuration.d = playerListener
        configuration.e = imaSettings
        adsLoader = n6.e_2(applicationContext, configuration, imaFactory)
    }
}
