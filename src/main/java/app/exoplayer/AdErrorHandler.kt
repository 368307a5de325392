/*
 * Logs an ad error's message, passes the error to the view state, sets its state to Error and
 * tracks an event when userEvent is non-null.
 */
package app.exoplayer

import app.core.Logger2
import com.google.ads.interactivemedia.v3.impl.u0_2
import ads.whale.VideoViewState
import qg.AdError
import qg.AdErrorListener

class AdErrorHandler(
	val viewState: VideoViewState
) : AdErrorListener {

	override fun onAdError(it: AdError) {
		Logger2.e("AdsLoader", "ExoVideoPlayer: AdError: ${(it as u0_2).a.message}", null)
		viewState.onAdError(it)
		viewState.onStateChange(State.Error)
		viewState.userEvent?.trackEvent(Event.VideoPlayerOutstreamVideoAdError)
	}
}
