package adblock

import app.data.LambdaDispatcher

/**
 * AdBlocker's engineFile lazy (LambdaDispatcher kind 9 over the blocker), which R8 merged there and
 * nothing reads, as the first commit had it. Stays out of the build until LambdaDispatcher builds.
 */
class AdBlockerEngineFile(adBlocker: AdBlocker) {
	private val engineFile = lazy(LambdaDispatcher(9, adBlocker))
}
