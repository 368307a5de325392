/*
 * Holds the tracking, server, billing and remote config dependencies for outstream video ads and
 * keeps the home video fetched from the server; homeVideo stays null until a fetch succeeds.
 */
package app.exoplayer

import app.core.Logger2
import com.common.components.serverapi.HomeVideo
import app.billing.BillingManager
import app.ads2.ServerApi
import analytics.AnalyticsTracker
import app.config.RemoteConfigRepository

class OutstreamVideoAdHelper(
	@JvmField val appTracking: AnalyticsTracker,
	val serverApi: ServerApi,
	val billing: BillingManager,
	@JvmField val firebaseRemoteConfigUtil: RemoteConfigRepository
) {
	var homeVideo: HomeVideo? = null

	var timeLastDisplayed: Long = 0L

	/**
	 * Fetches the home video from the server and keeps it; a failure is only logged.
	 */
	suspend fun fetchHomeVideo() {
		try {
			serverApi.getHomeVideo().apply {
				val data = this
				Logger2.d("OutstreamVideoAdHelper", "Fetched home video data: $data", null)
				homeVideo = data
			}
		} catch (e: Exception) {
			Logger2.e("OutstreamVideoAdHelper", "Error fetching home video data", e)
		}
	}

	companion object {
		private const val INITIAL_VALUE = 0
		/**
		 * Set once, when the companion object is first initialized, which need not be process
		 * start.
		 */
		val appStartTime: Long = System.currentTimeMillis()
	}
}
