package app.video

import android.net.Uri
import app.core.Logger2
import app.country.TunnelServerProvider
import app.download4.StreamFormat
import app.ui9.ComposeUtilsKt
import app.ui9.KeyValuePair
import app.util.MediaPlaylistType
import com.common.videofinder.VideoInfo
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import hls.HlsParser
import hls.MasterPlaylist
import hls.MediaPlaylist
import http.ContentType
import http.HttpClient
import http.HttpRequestBuilder
import http.HttpResponse
import java.time.Duration
import mp4.Mp4MetadataReader
import text.StringsUtil
import ui.LazyValue

/**
 * Finds out what a video URL is (a progressive file, an HLS media playlist or an HLS multivariant
 * playlist) and reads its metadata, over a lazily built HTTP client and an HLS parser.
 * (Kind 0 of the R8-merged app.video.VideoInfoExtractor, moved into its own class; the merged
 * class hands its calls on.)
 */
class VideoMetadataExtractor(
    @JvmField val client: LazyValue,
    @JvmField val hlsParser: HlsParser,
) {
    constructor() : this(ComposeUtilsKt.createSynchronizedLazy(io.ktor.http.b_2(26)), HlsParser())

    @Throws(Exception::class)
    fun extractVideoMetadata(uri: Uri, userAgent: Map<String, String>): VideoSource {
        val parser = hlsParser
        val mediaType = getMediaType(uri, userAgent)
        val mediaTypeMime = mediaType.first as ContentType
        val finalUri = mediaType.second as Uri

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
                        mimeType = mediaTypeMime.value,
                        headers = userAgent
                    )
                )
            }
        } else if (type == StreamFormat.Hls) {
            val playlistResponse = fetchPlaylist(uri, userAgent)
            val body = playlistResponse.body
            val response = playlistResponse.code

            if (!playlistResponse.isSuccessful()) {
                Logger2.error("VideoMetadataExtractor", "response is not successful: $response", null)
                throw Exception("response is not successful: $response")
            }
            Logger2.debug("VideoMetadataExtractor", "response: $response, contentType: ${body?.contentType()}", null)

            // The final request URL is used so relative playlist entries resolve after redirects.
            val requestUri = Uri.parse(playlistResponse.request.url.address)
            val inputStream = body?.byteStream() ?: throw Exception("inputStream is null")
            val contentType = body?.contentType()

            val playlist = try {
                parser.parse(requestUri, inputStream)
            } catch (e: Exception) {
                Logger2.error("VideoMetadataExtractor", "extractVideoMetadata: error parsing HSL playlist: $uri", e)
                throw e
            }

            if (playlist is MasterPlaylist) {
                val variants = playlist.variants
                val variantCount = variants.size
                Logger2.debug("VideoMetadataExtractor", "extractVideoMetadata: HlsMultivariantPlaylist: $uri, variants: $variantCount, ContentType: $contentType", null)

                val lowestVariant = variants.first()
                val lowestVariantUri = lowestVariant.url

                // A failed fetch or parse of the first variant only leaves duration and the live
                // flag null and does not abort the result.
                var firstVideoInfo: MediaPlaylist?
                try {
                    val firstBody = fetchPlaylist(lowestVariantUri, userAgent).body
                    val firstInputStream = firstBody?.byteStream() ?: throw Exception("inputStream is null")
                    firstVideoInfo = parser.parse(lowestVariantUri, firstInputStream) as MediaPlaylist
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
                        videoUrl = url.toString(),
                        duration = duration,
                        width = format.width.takeIf { it != -1 },
                        height = format.height.takeIf { it != -1 },
                        mimeType = "application/x-mpegURL",
                        headers = userAgent,
                        codecs = format.codecs,
                        isSimpleType = isSimpleType
                    )
                }

                // The main entry takes its size from the tallest variant, with variants of unknown
                // height counting as 0.
                val highestVideo = availableVideos.maxByOrNull { it.height ?: 0 }

                val mainVideoInfo = VideoInfo(
                    videoUrl = requestUri.toString(),
                    duration = duration,
                    width = highestVideo?.width,
                    height = highestVideo?.height,
                    mimeType = "application/x-mpegURL",
                    headers = userAgent,
                    isSimpleType = firstVideoInfo?.let { MediaPlaylistType.isSimpleType(it) }
                )

                return VideoSource.HlsMultivariant(
                    multivariantUrl = requestUri.toString(),
                    headers = userAgent,
                    availableVideos = availableVideos,
                    mainVideoInfo = mainVideoInfo
                )
            } else if (playlist is MediaPlaylist) {
                Logger2.debug("VideoMetadataExtractor", "extractVideoMetadata: HlsMediaPlaylist: $uri", null)

                val isSimpleType = MediaPlaylistType.isSimpleType(playlist)

                val videoInfo = VideoInfo(
                    videoUrl = requestUri.toString(),
                    duration = Duration.ofMillis(playlist.durationUs / 1000),
                    mimeType = "application/x-mpegURL",
                    headers = userAgent,
                    isSimpleType = isSimpleType
                )

                return VideoSource.HlsMedia(videoInfo)
            }
        }

        throw Exception("extractVideoMetadata: unknown media type: $mediaTypeMime")
    }


    /**
     * Each call with a proxy set builds a new client from the shared one's builder. Without a
     * proxy the shared lazy client is used. The caller owns the returned response and its body.
     */
    fun fetchPlaylist(uri: Uri, userAgent: Map<String, String>): HttpResponse {
        val lazyClient = client
        val proxy = TunnelServerProvider.getInstance().getCurrentProxy()
        val okHttpClient: HttpClient
        if (proxy != null) {
            val newBuilder = (lazyClient.getValue() as HttpClient).newBuilder()
            newBuilder.proxy(proxy)
            okHttpClient = HttpClient(newBuilder)
        } else {
            okHttpClient = lazyClient.getValue() as HttpClient
        }
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url(uri.toString())
        requestBuilder.headers = u3_2.E(userAgent).newBuilder()
        return okHttpClient.newCall(requestBuilder.build()).execute()
    }


    @Throws(Exception::class)
    fun getMediaType(url: Uri, headers: Map<String, String>): KeyValuePair {
        // A null path counts as empty, so it matches neither suffix and falls through to the HEAD
        // request.
        val s_path = url.path ?: ""
        // Paths ending in .m3u8 or master.txt are treated as HLS without any network request.
        if (StringsUtil.endsWith(s_path, ".m3u8", false)) {
            Logger2.debug("VideoMetadataExtractor", "getMediaType: (.m3u8): $url | headers: $headers", null)
            val mimeType = x4_2.B("application/x-mpegURL")!!
            return KeyValuePair(mimeType, url)
        }

        if (StringsUtil.endsWith(s_path, "master.txt", false)) {
            Logger2.debug("VideoMetadataExtractor", "getMediaType: (master.txt): $url | headers: $headers", null)
            val mimeType = x4_2.B("application/x-mpegURL")!!
            return KeyValuePair(mimeType, url)
        }

        val lazyClient = client
        val proxy = TunnelServerProvider.getInstance().getCurrentProxy()
        val baseClient = if (proxy != null) {
            val newBuilder = (lazyClient.getValue() as HttpClient).newBuilder()
            newBuilder.proxy(proxy)
            HttpClient(newBuilder)
        } else {
            lazyClient.getValue() as HttpClient
        }

        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url(url.toString())
        requestBuilder.headers = u3_2.E(headers).newBuilder()
        // A HEAD request fetches only the headers needed for the content type.
        requestBuilder.method("HEAD", null)

        val response = baseClient.newCall(requestBuilder.build()).execute()
        val code = response.code
        if (!response.isSuccessful()) {
            Logger2.error("VideoMetadataExtractor", "getMediaType: response is not successful: $code | $url", null)
            throw Exception("response is not successful: $code")
        }

        val contentType = response.body?.contentType()
        if (contentType != null) {
            // The URI returned is the final one after redirects, not the one passed in.
            return KeyValuePair(contentType, Uri.parse(response.request.url.address))
        } else {
            throw Exception("mediaType is null")
        }
    }

    companion object {
        @JvmField
        var sharedInstance: VideoMetadataExtractor? = null
    }
}
