/*
 * Logs each ad playback callback under the AdsLoader tag, with onError at error level and the
 * others at debug level, while onAdProgress does nothing.
 */
package app.exoplayer

import app.core.Logger2
import sg.AdEventListener
import sg.AdMediaInfo
import sg.AdProgress

class AdEventLogger : AdEventListener {
	override fun onContentComplete() {
		Logger2.d("AdsLoader", "ExoVideoPlayer: onContentComplete", null)
	}
	override fun onError(adMediaInfo: AdMediaInfo) {
		Logger2.e("AdsLoader", "ExoVideoPlayer: onError: $adMediaInfo", null)
	}

	override fun onBuffering(adMediaInfo: AdMediaInfo) {
		// Unlike the other messages, this one has no ExoVideoPlayer prefix.
		Logger2.d("AdsLoader", "onBuffering: $adMediaInfo", null)
	}

	override fun onEnded(adMediaInfo: AdMediaInfo) {
		Logger2.d("AdsLoader", "ExoVideoPlayer: onEnded: $adMediaInfo", null)
	}

	override fun onAdProgress(adMediaInfo: AdMediaInfo, progress: AdProgress) {
	}

	override fun onPlay(adMediaInfo: AdMediaInfo) {
		Logger2.d("AdsLoader", "ExoVideoPlayer: onPlay: $adMediaInfo", null)
	}

	override fun onResume(adMediaInfo: AdMediaInfo) {
		Logger2.d("AdsLoader", "ExoVideoPlayer: onResume: $adMediaInfo", null)
	}

	override fun onPause(adMediaInfo: AdMediaInfo) {
		// Logs only the media URL, where the other callbacks log the whole media info.
		Logger2.d("AdsLoader", "ExoVideoPlayer: onPause: ${adMediaInfo.url}", null)
	}

	override fun onLoaded(adMediaInfo: AdMediaInfo) {
		Logger2.d("AdsLoader", "ExoVideoPlayer: onLoaded: $adMediaInfo", null)
	}
}
