package app.video

import android.net.Uri
import app.core.Logger2
import app.country.TunnelServerProvider
import app.download4.StreamFormat
import app.util.MediaPlaylistType
import com.common.videofinder.VideoInfo
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.time.Duration
import mp4.Mp4MetadataReader

/**
 * Finds out what a video URL is (a progressive file, an HLS media playlist or an HLS multivariant
 * playlist) and reads its metadata, over a lazily built HTTP client and an HLS parser.
 * (Kind 0 of the R8-merged app.video.VideoInfoExtractor, moved into its own class; the merged
 * class hands its calls on.)
 */
class VideoMetadataExtractor(
    @JvmField val client: Lazy<OkHttpClient>,
    @JvmField val hlsParser: HlsPlaylistParser,
) {
    // The merged class built the client through its R8 lambda io.ktor.http.b_2 kind 26, whose body
    // the tree lacks; the app's other API clients build a plain OkHttpClient the same lazy way.
    constructor() : this(lazy { OkHttpClient() }, HlsPlaylistParser())

    @Throws(Exception::class)
    fun extractVideoMetadata(uri: Uri, userAgent: Map<String, String>): VideoSource {
        val parser = hlsParser
        val mediaType = getMediaType(uri, userAgent)
        val mediaTypeMime = mediaType.first
        val finalUri = mediaType.second

        val type = StreamFormats.detectStreamFormat(mediaType)
        Logger2.debug("VideoMetadataExtractor", "video type: $type : $uri", null)

        if (type == StreamFormat.Progressive) {
            try {
                return Mp4MetadataReader.read(finalUri, userAgent)
            } catch (e: Exception) {
                Logger2.warn("VideoMetadataExtractor", "extractVideoMetadata: $uri ", e)
                return VideoFileUrl(
                    VideoInfo(
                        finalUri.toString(),
                        mimeType = mediaTypeMime.toString(),
                        headers = userAgent
                    )
                )
            }
        } else if (type == StreamFormat.Hls) {
            val playlistResponse = fetchPlaylist(uri, userAgent)
            val body = playlistResponse.body
            val response = playlistResponse.code

            if (!playlistResponse.isSuccessful) {
                Logger2.error("VideoMetadataExtractor", "response is not successful: $response", null)
                playlistResponse.close()
                throw Exception("response is not successful: $response")
            }
            Logger2.debug("VideoMetadataExtractor", "response: $response, contentType: ${body?.contentType()}", null)

            // The final request URL is used so relative playlist entries resolve after redirects.
            val requestUri = Uri.parse(playlistResponse.request.url.toString())
            val inputStream = body?.byteStream() ?: throw Exception("inputStream is null")
            val contentType = body?.contentType()

            val playlist = try {
                parser.parse(requestUri, inputStream)
            } catch (e: Exception) {
                Logger2.error("VideoMetadataExtractor", "extractVideoMetadata: error parsing HSL playlist: $uri", e)
                throw e
            } finally {
                playlistResponse.close()
            }

            if (playlist is HlsMultivariantPlaylist) {
                val variants = playlist.variants
                val variantCount = variants.size
                Logger2.debug("VideoMetadataExtractor", "extractVideoMetadata: HlsMultivariantPlaylist: $uri, variants: $variantCount, ContentType: $contentType", null)

                val lowestVariant = variants.firstOrNull()
                val lowestVariantUri = lowestVariant?.url

                // A failed fetch or parse of the first variant only leaves duration and the live
                // flag null and does not abort the result.
                var firstVideoInfo: HlsMediaPlaylist?
                try {
                    val variantUri = lowestVariantUri ?: throw Exception("no variants")
                    firstVideoInfo = fetchPlaylist(variantUri, userAgent).use { variantResponse ->
                        val firstBody = variantResponse.body
                        val firstInputStream = firstBody?.byteStream() ?: throw Exception("inputStream is null")
                        parser.parse(variantUri, firstInputStream) as HlsMediaPlaylist
                    }
                } catch (e: Exception) {
                    Logger2.warn("VideoMetadataExtractor", "extractVideoMetadata: error parsing HLS playlist: $lowestVariantUri", null)
                    firstVideoInfo = null
                }

                if (variants.isEmpty()) {
                    Logger2.debug("VideoMetadataExtractor", "extractVideoMetadata: playlist.variants.isEmpty()", null)
                }

                val videoCount = playlist.videos.size
                Logger2.debug("VideoMetadataExtractor", "extractVideoMetadata: videos: $videoCount", null)

                for (variant in variants) {
                    Logger2.debug("VideoMetadataExtractor", "extractVideoMetadata: container: ${variant.format.containerMimeType}, vGID: ${variant.videoGroupId}, codecs: ${variant.format.codecs}, channelCount: ${variant.format.channelCount}, sampleRate: ${variant.format.sampleRate}, bitrate: ${variant.format.bitrate}", null)
                }

                // HLS duration is in microseconds. For example, 90_500_000 µs becomes 90_500 ms.
                val duration = firstVideoInfo?.let { Duration.ofMillis(it.durationUs / 1000) }
                val isSimpleType = firstVideoInfo?.let { MediaPlaylistType.isSimpleType(it) }

                Logger2.debug("VideoMetadataExtractor", "extractVideoMetadata: firstVideoInfo: $firstVideoInfo | LIVE: $isSimpleType", null)

                val availableVideos = variants.map { variant ->
                    val url = variant.url
                    val format = variant.format
                    VideoInfo(
                        url = url.toString(),
                        duration = duration,
                        width = format.width.takeIf { it != -1 },
                        height = format.height.takeIf { it != -1 },
                        mimeType = "application/x-mpegURL",
                        headers = userAgent,
                        codecs = format.codecs,
                        isLive = isSimpleType
                    )
                }

                // The main entry takes its size from the tallest variant, with variants of unknown
                // height counting as 0.
                val highestVideo = availableVideos.maxByOrNull { it.height ?: 0 }

                val mainVideoInfo = VideoInfo(
                    url = requestUri.toString(),
                    duration = duration,
                    width = highestVideo?.width,
                    height = highestVideo?.height,
                    mimeType = "application/x-mpegURL",
                    headers = userAgent,
                    isLive = firstVideoInfo?.let { MediaPlaylistType.isSimpleType(it) }
                )

                return HlsMultivariant(
                    masterUrl = requestUri.toString(),
                    headers = userAgent,
                    playOptions = ArrayList(availableVideos),
                    videoInfo = mainVideoInfo
                )
            } else if (playlist is HlsMediaPlaylist) {
                Logger2.debug("VideoMetadataExtractor", "extractVideoMetadata: HlsMediaPlaylist: $uri", null)

                val isSimpleType = MediaPlaylistType.isSimpleType(playlist)

                val videoInfo = VideoInfo(
                    url = requestUri.toString(),
                    duration = Duration.ofMillis(playlist.durationUs / 1000),
                    mimeType = "application/x-mpegURL",
                    headers = userAgent,
                    isLive = isSimpleType
                )

                return HlsMedia(videoInfo)
            }
        }

        throw Exception("extractVideoMetadata: unknown media type: $mediaTypeMime")
    }


    /**
     * Each call with a proxy set builds a new client from the shared one's builder. Without a
     * proxy the shared lazy client is used. The caller owns the returned response and its body.
     */
    fun fetchPlaylist(uri: Uri, userAgent: Map<String, String>): Response {
        val lazyClient = client
        val proxy = TunnelServerProvider.getInstance().getCurrentProxy()
        val okHttpClient: OkHttpClient
        if (proxy != null) {
            val newBuilder = lazyClient.value.newBuilder()
            newBuilder.proxy(proxy)
            okHttpClient = newBuilder.build()
        } else {
            okHttpClient = lazyClient.value
        }
        val requestBuilder = Request.Builder()
        requestBuilder.url(uri.toString())
        requestBuilder.headers(userAgent.toHeaders())
        return okHttpClient.newCall(requestBuilder.build()).execute()
    }


    @Throws(Exception::class)
    fun getMediaType(url: Uri, headers: Map<String, String>): Pair<MediaType, Uri> {
        // A null path counts as empty, so it matches neither suffix and falls through to the HEAD
        // request.
        val s_path = url.path ?: ""
        // Paths ending in .m3u8 or master.txt are treated as HLS without any network request.
        if (s_path.endsWith(".m3u8")) {
            Logger2.debug("VideoMetadataExtractor", "getMediaType: (.m3u8): $url | headers: $headers", null)
            val mimeType = "application/x-mpegURL".toMediaTypeOrNull()!!
            return Pair(mimeType, url)
        }

        if (s_path.endsWith("master.txt")) {
            Logger2.debug("VideoMetadataExtractor", "getMediaType: (master.txt): $url | headers: $headers", null)
            val mimeType = "application/x-mpegURL".toMediaTypeOrNull()!!
            return Pair(mimeType, url)
        }

        val lazyClient = client
        val proxy = TunnelServerProvider.getInstance().getCurrentProxy()
        val baseClient = if (proxy != null) {
            val newBuilder = lazyClient.value.newBuilder()
            newBuilder.proxy(proxy)
            newBuilder.build()
        } else {
            lazyClient.value
        }

        val requestBuilder = Request.Builder()
        requestBuilder.url(url.toString())
        requestBuilder.headers(headers.toHeaders())
        // A HEAD request fetches only the headers needed for the content type.
        requestBuilder.method("HEAD", null)

        val response = baseClient.newCall(requestBuilder.build()).execute()
        val code = response.code
        if (!response.isSuccessful) {
            Logger2.error("VideoMetadataExtractor", "getMediaType: response is not successful: $code | $url", null)
            response.close()
            throw Exception("response is not successful: $code")
        }

        val contentType = response.body?.contentType()
        response.close()
        if (contentType != null) {
            // The URI returned is the final one after redirects, not the one passed in.
            return Pair(contentType, Uri.parse(response.request.url.toString()))
        } else {
            throw Exception("mediaType is null")
        }
    }

    companion object {
        @JvmField
        var sharedInstance: VideoMetadataExtractor? = null
    }
}
