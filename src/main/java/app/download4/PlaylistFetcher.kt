package app.download4

import android.net.Uri
import androidx.core.net.toUri
import app.core.Logger2
import app.video.StreamFormats
import app.video.VideoMetadataExtractor
import java.time.Duration
import m6.m_2
import m6.p_2
import m6.s_2

/**
 * One parser instance is shared by every call and reused for both levels of the playlist fetch.
 */
object PlaylistFetcher {
    private val parser = s_2()

    private fun resolveAgainst(path: String, responseUri: Uri, baseUrl: String): String = when {
        path.startsWith("http") -> path
        path.startsWith("/") -> "${responseUri.scheme}://${responseUri.encodedAuthority}$path"
        else -> baseUrl + path
    }

    fun fetch(videoUrl: String, headers: Map<String, String>): DownloadOption {
        Logger2.debug("CustomVideoDownloader", "Fetching playlist from: $videoUrl", null)

        val uri = videoUrl.toUri()

        // Double-checked creation ensures only one extractor is built. The inner check repeats
        // because another thread may have set it while this one waited on the lock.
        if (VideoMetadataExtractor.sharedInstance == null) {
            synchronized(VideoMetadataExtractor::class.java) {
                if (VideoMetadataExtractor.sharedInstance == null) {
                    VideoMetadataExtractor.sharedInstance = VideoMetadataExtractor()
                }
            }
        }

        val extractor = VideoMetadataExtractor.sharedInstance!!

        val complexMediaInfo = extractor.getMediaType(uri, headers)
        val (response, mediaUri) = complexMediaInfo

        when (StreamFormats.detectStreamFormat(complexMediaInfo)) {
            StreamFormat.Hls -> {
                val response = HttpDownloader.fetchResponse(mediaUri, headers)
                if (!response.isSuccessful) {
                    response.close()
                    Logger2.error("CustomVideoDownloader", "Failed to fetch playlist: ${response.message}", null)
                    throw Exception("Failed to fetch playlist: ${response.message}")
                }

                // Relative segment paths are resolved against this URI, taken from the response,
                // rather than against videoUrl.
                val responseUri = response.request.url.toString().toUri()
                val inputStream = response.body?.byteStream() ?: throw Exception("Input stream null")
                // Closed only after c() has returned or thrown, so parsing must finish reading the
                // stream first.
                val playlist = try {
                    parser.c(responseUri, inputStream)
                } finally {
                    response.close()
                }

                return when (playlist) {
                    is p_2 -> {
                        Logger2.debug("TAG", "Master playlist detected", null)
                        // first() throws if e is empty. Only this entry's playlist is fetched, so
                        // its duration is given to every variant.
                        val firstVariant = playlist.e.first()

                        val variantPlaylist = HttpDownloader.fetchResponse(firstVariant.a, headers).use { variantResponse ->
                            val variantPlaylistInputStream = variantResponse.body?.byteStream()
                            variantPlaylistInputStream?.let { variantPlaylistInputStream ->
                                parser.c(firstVariant.a, variantPlaylistInputStream)
                            }
                        }

                        // Stays ZERO if the first entry's response has no body.
                        var totalDuration: Duration = Duration.ZERO
                        if(variantPlaylist is m_2){
                            // u is divided by 1000 before being read as milliseconds, so
                            // 12_500_000 becomes 12.5 s.
                            totalDuration = variantPlaylist?.u?.let { Duration.ofMillis(it/1000) }!!
                            if(variantPlaylist.q != null){
                                throw Exception("DRM protected content is not supported")
                            }
                        }

                        // A value of -1 is mapped to null. Descending sort puts the tallest first
                        // and entries with a null height last.
                        var variants: MutableList<VariantInfo> = playlist.e.map { variant ->
                            VariantInfo(variant.a.toString(),
                                totalDuration,
                                variant.b.m ?: "",
                                variant.b.u.takeIf { it != -1 },
                                variant.b.v.takeIf { it != -1 },
                                variant.b.j.takeIf { it != -1 },
                                variant.b.h.takeIf { it != -1 },
                                variant.b.k,
                                "channelCount: ${variant.b.F}\nlabel: ${variant.b.b}\nframeRate: ${variant.b.y}" +
                                    "\nlanguage: ${variant.b.d}\nroleFlags: ${variant.b.f}" +
                                    "\nlabels: ${variant.b.c.joinToString { label -> "${label.a}: ${label.b}" }}" +
                                    "\nid: ${variant.b.a}"
                            )
                        }.sortedByDescending { it.height }
                            .toMutableList()

                        // If at least one variant matches the audio pattern and has video
                        // evidence, only such variants are kept. Otherwise every variant is kept.
                        val hasYesVC = variants.any { variant ->
                            val codecsmatches = variant.codecs?.let { CodecPatterns.audioCodecPattern.containsMatchIn(it)} ?: false
                            val vcodecMatches = variant.codecs?.let { CodecPatterns.videoCodecPattern.containsMatchIn(it)} ?: false
                            val widthNotNull = variant.width != null
                            val heightNotNull = variant.height != null
                            val hasVideoProperties =  vcodecMatches || (widthNotNull && heightNotNull)
                            codecsmatches && hasVideoProperties
                        }
                        variants = variants.filter {
                            val codecsmatches = it.codecs?.let { CodecPatterns.audioCodecPattern.containsMatchIn(it) } ?: false
                            val vcodecMatches = it.codecs?.let { CodecPatterns.videoCodecPattern.containsMatchIn(it) } ?: false
                            val widthNotNull = it.width != null
                            val heightNotNull = it.height != null
                            val hasVideoProperties =  vcodecMatches || (widthNotNull && heightNotNull)
                            if (hasYesVC) {
                                codecsmatches && hasVideoProperties
                            } else {
                                true
                            }
                        }.toMutableList()

                        return HlsMasterOption(videoUrl, 0, variants)
                    }

                    is m_2 -> {
                        Logger2.debug("CustomVideoDownloader", "Media playlist detected", null)
                        val urlParts = responseUri.toString()
                        // For a URI ending in "x/y/list", the base is "x/y/".
                        val baseUrl = urlParts.substringBeforeLast("/") + "/"

                        // Only the first segment that carries i supplies the init URL. It is null
                        // when no segment has one.
                        val segmentWithInit = playlist.r.firstOrNull { s ->
                            s.i != null
                        }

                        val initSegmentUrl = segmentWithInit?.i?.f?.let { resolveAgainst(it, responseUri, baseUrl) }
                        Logger2.info("CustomVideoDownloader","initUri: $initSegmentUrl", null)

                        val segments: MutableList<SegmentInfo> = playlist.r.map { segment ->
                            // Check for DRM only if the list is not empty
                            if (segment.V.isNotEmpty() && segment.V[0].O != null) {
                                throw Exception("DRM protected content is not supported")
                            }

                            if (segment.V.isNotEmpty() && segment.V[0].Q != null) {
                                throw Exception("Encrypted content is not supported")
                            }

                            val pathWithoutQuery = segment.f.toUri().path ?: ""

                            // With no dot, the whole path comes back and falls through to "ts".
                            val extension = pathWithoutQuery.substringAfterLast(".")

                            val fileType = when {
                                extension == "ts" -> "ts"
                                extension == "m4s" -> "m4s"
                                pathWithoutQuery.endsWith(".m4s") -> "m4s"
                                else -> "ts"
                            }

                            // startsWith("http") also accepts "https". Root-relative paths are joined
                            // to the host, and every other path to the playlist's directory.
                            val url = resolveAgainst(segment.f, responseUri, baseUrl)

                            SegmentInfo(
                                url = url,
                                extension = fileType,
                                durationUs = segment.z
                            )
                        }.toMutableList()

                        val totalDuration = Duration.ofMillis(playlist.u/1000)
                        val variant = VariantInfo(url = videoUrl, duration = totalDuration, mimeType = "")
                        HlsMediaOption(videoUrl, initSegmentUrl, variant, segments)
                    }

                    else -> throw Exception("Unsupported playlist type")
                }
            }
            StreamFormat.Progressive -> {
                // Returned without fetching anything.
                return SingleFileOption(mediaUri.toString())
            }
            else -> {
                // Any format other than Hls or Progressive ends in an exception.
                throw Exception("Unsupported media type: $response")
            }
        }
    }
}
