/*
 * Finds video streams among a web tab's network requests and keeps the list of videos to offer.
 * addRequest screens each GET request by its Accept header and URL patterns, and skips URLs it has
 * already checked or found. resolveSubRequest then reads the stream's metadata, rejects short
 * streams that are not live, and fills in the page title, thumbnail and origin; addRequest sends
 * the result to videosFoundChannel with the tab id. onVideoFound merges each result into
 * foundVideos: a multivariant playlist replaces everything and blocks later additions, while other
 * sources are deduplicated by URL and pruned by width. notifyUpdate then publishes a snapshot to
 * videosState and countState.
 */
package app.video

import `is`.v0_2
import app.core.Logger2
import android.net.Uri
import android.webkit.ValueCallback
import app.readability.ReadabilityCallback
import com.common.components.browser.plugins.VideoFinderPlugin
import com.common.videofinder.VideoInfo
import fs.c0_2

import java.time.Duration
import app.ads2.ScriptSlug
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.webview2.WebRequest
import app.webview2.WebTab
import videofinder.VideoFinderConfig

class VideoUrlFinder(
	private val resourceProvider: VideoFinderConfig,
	scope: ks.d_2,
	private val onFound: (Any?) -> Unit
) {
	/**
	 * Counts metadata lookups over the finder's whole life. resolveSubRequest tests it before
	 * incrementing, so values 0 through 10 pass and at most 11 lookups ever run.
	 */
	var checkCount = 0
	// Allows at most three sub-requests to be resolved at the same time
	private val rateLimiter = ps.i_2(3, 0)

    /**
     * Changed only by onVideoFound; addRequest and isAlreadyFound read it to skip work.
     */
    val foundVideos = ArrayList<VideoSource>()
	// Starts from a copy, as notifyUpdate publishes: with the live list as its value, the first
	// update compared equal to it and was not emitted, so a screen collecting already saw none.
	val videosState = v0_2.c(foundVideos.toList())
	private val countState = v0_2.c(0)
	val videosFoundChannel = mp.a_2.b(0, 7, null)

	init {
		c0_2.C(scope, null, null, VideoReceiveBlock(this, null), 3)
	}

	/**
	 * Holds both the raw request URLs and the resolved stream URLs. Any URL in it is never
	 * examined again, even when its earlier lookup failed or was rejected.
	 */
	val checkedUrls = LinkedHashSet<String>()
	/**
	 * Keyed by the page URL. Only non-null results are stored, so a page whose script gave null is
	 * tried again on the next call.
	 */
	private val thumbnailCache = LinkedHashMap<String, String?>()

	/**
	 * Runs the cached thumbnail script in the tab and suspends until the script's callback resumes
	 * the coroutine; if evaluateJavascript throws, the result is null.
	 */
	suspend fun getThumbnailUrl(webTab: WebTab): String? {
		val pageUrl = (webTab.state.url.value as Uri).toString()
		thumbnailCache[pageUrl]?.let { return it }
		val loader = resourceProvider.serverApi.getCachedScript(ScriptSlug.THUMBNAIL)
		if (loader == null) {
			Logger2.info("VideoUrlFinder", "thumbnail.js: null", null)
			return null
		}
		Logger2.info("VideoUrlFinder", "getThumbnailUrl for $pageUrl", null)
		val thumbnailUrl = suspendCoroutine<String?> { continuation ->
			try {
				webTab.evaluateJavascript(loader, ReadabilityCallback(continuation, 4) as ValueCallback<String>)
			} catch(e: Exception) {
				Logger2.e("VideoUrlFinder", "getThumbnailUrl: ", e)
				continuation.resume(null)
			}
		}
		if (thumbnailUrl != null)
			thumbnailCache[pageUrl] = thumbnailUrl
		return thumbnailUrl
	}

    /**
     * A multivariant already in the list ends all merging, so only the first multivariant is kept
     * and onFound runs at most once for it.
     */
    fun onVideoFound(webTabVideoInfo: VideoFound) {
        val discoveredVideo = webTabVideoInfo.video
        Logger2.e("VideoUrlFinder", "onVideoFound: (source: ${webTabVideoInfo.source}): ${discoveredVideo}", null)
        val isMultivariant = discoveredVideo is HlsMultivariant
        val alreadyHaveMultivariant = foundVideos.firstOrNull { it is HlsMultivariant }
        if (alreadyHaveMultivariant != null) {
            Logger2.d("VideoUrlFinder", "onSubRequest: multivariant already found: ignore", null)
            return
        }
        if (isMultivariant) {
            foundVideos.clear()
            foundVideos.add(discoveredVideo)
            notifyUpdate()
        } else {
            if (isAlreadyFound(discoveredVideo.videoInfo.url)) {
                Logger2.d("VideoUrlFinder", "onSubRequest: already found: ignore", null)
                return
            }
            val width = discoveredVideo.videoInfo.width
            val maxDimension = foundVideos.mapNotNull { it.videoInfo.width }.maxOrNull()
            // maxDimension only has to be non-null, so pruning needs at least one existing entry
            // with a known width. Example: the list holds 1280- and 1920-wide files and a
            // 1920-wide one arrives; the 1280 entry and any entry without a width (treated as 0)
            // are removed, and the newcomer is added.
            if (width != null && maxDimension != null && width >= 1800) {
                Logger2.info("VideoUrlFinder", "addRequest: removing videos with lower resolution", null)
                foundVideos.removeIf { (it.videoInfo.width ?: 0) < 1800 }
            }
            Logger2.e("VideoUrlFinder", "Add: ${discoveredVideo.videoInfo.url}", null)
            foundVideos.add(discoveredVideo)
            notifyUpdate()
        }
        if (isMultivariant) {
            onFound.invoke(discoveredVideo)
        }
    }

	/**
	 * The page title replaces a title that is null or empty, but sourceUrl and thumbnail are
	 * replaced only when null, so an empty value is kept.
	 */
	private fun withFallbackValues(name: String?, url: String, thumbnail: String?, it: VideoInfo): VideoInfo {
		val title = if (it.title.isNullOrEmpty()) name else it.title
		val sourceUrl = it.sourceUrl ?: url
		return it.copy(
			sourceUrl = sourceUrl,
			thumbnailUrl = it.thumbnailUrl ?: thumbnail,
			title = title
		)
	}

	/**
	 * Does not change foundVideos itself; a resolved source reaches the list only through
	 * videosFoundChannel.
	 */
	suspend fun addRequest(webTab: WebTab, request: WebRequest, name: String?) {
		if (request.method != "GET") return
		val id = webTab.tabId
		val isMPEG =
			request.headers["Accept"]?.let { it.contains("video") } == true
		// Guess from host, path and extension whether the request may point to a video stream
		val isPlaylist =
			when (request.url.host) {
				null, "notifyvideo.info" -> false
				else -> when {
					request.url.path == null -> false
					request.url.host!!.contains("imglink.pro") && request.url.path!!.contains("vr1") -> true
					request.url.host!!.contains("xhcdn") && request.url.path!!.contains("av1.mp4.m3u8") -> false
					request.url.path!!.contains("preview") -> false
					request.url.path!!.contains(".ts") -> false
					request.url.toString().contains(".mp4") -> true
					request.url.toString().contains(".m3u") -> true
					else -> false
				}
			}
		val isCandidate = isMPEG || isPlaylist
		if (!isCandidate) {
			Logger2.d("VideoUrlFinder", "addRequest: not a video candidate: ${request.url} ${request.headers}", null)
			return
		}
		if (checkedUrls.contains(request.url.toString())) {
			Logger2.info("VideoUrlFinder", "addRequest: checkWebViewSubRequest: already checked: ${request.url}", null)
			return
		}
		// Recorded before the multivariant check and before resolution. A URL skipped here, or one
		// that fails later, is therefore never tried again.
		checkedUrls.add(request.url.toString())
		try {
			if (foundVideos.firstOrNull { it is HlsMultivariant } != null) {
				Logger2.info(
					"VideoUrlFinder",
					"addRequest: multivariant already found: ignore: ${request.url}",
					null
				)
				return
			}
			if (isAlreadyFound(request.url.toString())) {
				Logger2.info("VideoUrlFinder", "addRequest: already found: ignore", null)
				return
			}
		} catch (e: Exception) {
			Logger2.e("VideoUrlFinder", "addRequest: ", e)
			return
		}
		val origin = (webTab.state.url.value as Uri).toString()
		// Brackets the lookup. resolveSubRequest catches its own exceptions, so the call to d() is
		// reached on each of its returns.
		rateLimiter.a()
		val onVideoFound = resolveSubRequest(
			getThumbnail = { getThumbnailUrl(webTab) },
			origin = origin,
			getVideoTitle = { webTab.state.title.value },
			request = request,
			name = name ?: "unknown",
		)
		rateLimiter.d()
		if (onVideoFound == null) {
			Logger2.info(
				"VideoUrlFinder",
				"addRequest: checkWebViewSubRequest: no video found: ${request.url}",
				null
			)
			return
		}
		Logger2.e("VideoUrlFinder", "videosFoundChannel.send: $onVideoFound", null)
		videosFoundChannel.send(VideoFound(name ?: "unknown", onVideoFound, id))
	}

    /**
     * For a multivariant, each variant's URL is compared and the master URL is not, so a request
     * for the master playlist itself does not match.
     */
    fun isAlreadyFound(streamUrl: String): Boolean {
        return foundVideos.any { video ->
            when (video) {
                is HlsMultivariant -> video.playOptions.any { it.url == streamUrl }
                is HlsMedia -> video.videoInfo.url == streamUrl
                is VideoFileUrl -> video.videoInfo.url == streamUrl
            }
        }
    }

	suspend fun resolveSubRequest(
		getThumbnail: suspend () -> String?,
		origin: String,
		getVideoTitle: suspend () -> String?,
		request: WebRequest,
		name: String
	): VideoSource? {
		Logger2.d("VideoUrlFinder", "checkWebViewSubRequest: ${request.url}", null)
		if (checkCount > 10) {
			Logger2.d("VideoUrlFinder", "onSubRequest: max checks reached: ${request.url}", null)
			return null
		}
		checkCount += 1
		val videoSource: VideoSource
		val videoDuration: Duration
		val durationRequired: Int
		val isLive: Boolean
		try {
			// Creates the shared extractor lazily, with a second check inside the lock on the
			// class object, so that concurrent callers create only one.
			if (VideoMetadataExtractor.sharedInstance == null) {
				synchronized(VideoMetadataExtractor::class.java) {
					if (VideoMetadataExtractor.sharedInstance == null) {
						VideoMetadataExtractor.sharedInstance = VideoMetadataExtractor()
					}
				}
			}
			videoSource = VideoMetadataExtractor.sharedInstance!!.extractVideoMetadata(request.url, request.headers)
			Logger2.info("VideoUrlFinder", "is videoUrl: ${videoSource} | headers: ${request.headers}", null)
			// Also marks the URL the extractor reports, so that a request reaching the same stream
			// under that URL is skipped.
			checkedUrls.add(videoSource.videoInfo.url)
			videoDuration = videoSource.duration
			// The minimum length is 10 s for a multivariant and 60 s for anything else; live
			// streams skip the check. Example: a 45 s MP4 is rejected, while a 45 s multivariant
			// passes.
			durationRequired = if (videoSource is HlsMultivariant) 10000 else 60000
			isLive = videoSource.videoInfo.isLive ?: false
			if (videoDuration.toMillis() < durationRequired && !isLive) {
				Logger2.info("VideoUrlFinder", "onSubRequest: duration too short: ${videoDuration.seconds} seconds", null)
				return null
			}
		} catch (e: Exception) {
			Logger2.e("VideoUrlFinder", "onSubRequest: URL: ${request.url}\nheaders: ${request.headers}\nsource: $name", e)
			return null
		}
		return try {
			val thumbnail = getThumbnail()
			val videoTitle = getVideoTitle()
			when (videoSource) {
				is HlsMultivariant -> {
					Logger2.d("VideoUrlFinder", "onSubRequest: HlsMultivariant: variants: ${videoSource.playOptions.size}", null)
					// compareBy puts null widths first, so the last element is the widest variant
					// with a known width; if no variant has a width, the result's width and height
					// are null.
					val largestVariant = videoSource.playOptions.sortedWith(compareBy<VideoInfo> { it.width }).lastOrNull()
					val variants = videoSource.playOptions.map { withFallbackValues(videoTitle, origin, thumbnail, it) }
					// Unlike the variants, the master's info takes the origin, thumbnail and title
					// directly, so a null page title replaces any title it had.
					val modifiedVideoInfo =
						videoSource.videoInfo.copy(
							sourceUrl = origin,
							thumbnailUrl = thumbnail,
							title = videoTitle,
							duration = videoDuration,
							width = largestVariant?.width,
							height = largestVariant?.height,
							headers = videoSource.headers,
							isLive = videoSource.videoInfo.isLive
						)
					HlsMultivariant(
						videoSource.masterUrl,
						videoSource.headers,
						ArrayList(variants),
						modifiedVideoInfo
					)
				}
				is HlsMedia -> {
					Logger2.d("VideoUrlFinder", "onSubRequest: HlsMedia", null)
					HlsMedia(withFallbackValues(videoTitle, origin, thumbnail, videoSource.videoInfo))
				}
				is VideoFileUrl -> {
					Logger2.d("VideoUrlFinder", "onSubRequest: VideoFileUrl", null)
					VideoFileUrl(withFallbackValues(videoTitle, origin, thumbnail, videoSource.videoInfo))
				}
			}
		} catch (e: Exception) {
			Logger2.e("VideoUrlFinder", "onSubRequest: URL: ${request.url}\nheaders: ${request.headers}\nsource: $name", e)
			null
		}
	}

    /**
     * Publishes a new list object on each call, so the state holder sees a value different from
     * the live, mutable foundVideos.
     */
    fun notifyUpdate() {
        val updatedList = foundVideos.toList()
        val hasMultivariant = updatedList.any { it is HlsMultivariant }
        Logger2.e("VideoUrlFinder", "notifyUpdate: ${updatedList.size} videos, has multivariant: $hasMultivariant", null)
        videosState.i(null, updatedList)
        countState.i(null, updatedList.size)
    }

}
