// Stand-in for the Google IMA SDK's video-ad-player callback types under their obfuscated names
// (sg.*): no ad media is ever played, so these callbacks are never called here.
package sg

class AdMediaInfo(val url: String) {
    override fun toString() = "AdMediaInfo[url=$url]"
}

class AdProgress(val currentTimeMs: Long, val durationMs: Long)

interface AdEventListener {
    fun onContentComplete()
    fun onError(adMediaInfo: AdMediaInfo)
    fun onBuffering(adMediaInfo: AdMediaInfo)
    fun onEnded(adMediaInfo: AdMediaInfo)
    fun onAdProgress(adMediaInfo: AdMediaInfo, progress: AdProgress)
    fun onPlay(adMediaInfo: AdMediaInfo)
    fun onResume(adMediaInfo: AdMediaInfo)
    fun onPause(adMediaInfo: AdMediaInfo)
    fun onLoaded(adMediaInfo: AdMediaInfo)
}
