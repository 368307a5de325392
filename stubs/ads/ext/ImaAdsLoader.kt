// Stand-in for media3's IMA extension (androidx.media3.exoplayer.ima) under the obfuscated names the
// app calls: n6.e_2 is its ads loader, l6.j_2 its IMA factory, app.ui.b2_2 the loader's
// configuration. The IMA SDK is not rebuilt, so the loader has no fill: every ad request ends at
// once with an empty ad schedule, and the content plays without ads.
package n6

import android.content.Context
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import java.io.IOException

class e_2(context: Context, val configuration: app.ui.b2_2, val imaFactory: l6.j_2) : AdsLoader {
    private var attached: Player? = null

    override fun setPlayer(player: Player?) {
        attached = player
    }

    override fun release() {
        attached = null
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    /** No fill: the ad schedule is empty from the start. */
    override fun start(adsMediaSource: AdsMediaSource, adTagDataSpec: DataSpec, adsId: Any, adViewProvider: AdViewProvider, eventListener: AdsLoader.EventListener) {
        eventListener.onAdPlaybackState(AdPlaybackState(adsId))
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {}

    override fun handleContentTimelineChanged(adsMediaSource: AdsMediaSource, timeline: Timeline): Boolean = false

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}

    override fun handlePrepareError(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int, exception: IOException) {}
}
