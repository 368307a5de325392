// Hand-ons: R8's names in m6 for media3's HLS playlist parser (s_2) and the playlists it returns
// (p_2 multivariant, m_2 media), each exposing the real playlist's fields under the obfuscated names
// the video download code reads.
@file:Suppress("ClassName", "PropertyName")
package m6

import android.net.Uri
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.common.Label
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import java.io.InputStream

class s_2 {
    private val parser = HlsPlaylistParser()

    /** parse(uri, input), wrapped as p_2 or m_2. */
    fun c(uri: Uri, input: InputStream): Any = when (val playlist = parser.parse(uri, input)) {
        is HlsMultivariantPlaylist -> p_2(playlist)
        is HlsMediaPlaylist -> m_2(playlist)
        else -> playlist
    }
}

class p_2(playlist: HlsMultivariantPlaylist) {
    /** variants */
    val e: List<Variant> = playlist.variants.map { Variant(it) }

    class Variant(variant: HlsMultivariantPlaylist.Variant) {
        /** url */
        val a: Uri = variant.url
        /** format */
        val b: VariantFormat = VariantFormat(variant.format)
    }

    class VariantFormat(format: Format) {
        val a: String? = format.id
        val b: String? = format.label
        val c: List<VariantLabel> = format.labels.map { VariantLabel(it) }
        val d: String? = format.language
        val f: Int = format.roleFlags
        val h: Int = format.averageBitrate
        val j: Int = format.bitrate
        val k: String? = format.codecs
        val m: String? = format.containerMimeType
        val u: Int = format.width
        val v: Int = format.height
        val y: Float = format.frameRate
        @get:JvmName("getChannelCount")
        val F: Int = format.channelCount
    }

    class VariantLabel(label: Label) {
        val a: String? = label.language
        val b: String = label.value
    }
}

class m_2(playlist: HlsMediaPlaylist) {
    /** playlistType */
    val d: Int = playlist.playlistType
    /** hasEndTag */
    val o: Boolean = playlist.hasEndTag
    /** durationUs */
    val u: Long = playlist.durationUs
    /** protectionSchemes */
    val q: DrmInitData? = playlist.protectionSchemes
    /** segments */
    val r: List<Segment> = playlist.segments.map { Segment(it) }

    class Segment(segment: HlsMediaPlaylist.SegmentBase) {
        /** url */
        val f: String = segment.url
        /** initializationSegment */
        val i: Segment? = (segment as? HlsMediaPlaylist.Segment)?.initializationSegment?.let { Segment(it) }
        /** durationUs */
        val z: Long = segment.durationUs
        /** parts, each with its DRM data (O) and full-segment key URI (Q) */
        val V: List<Part> = (segment as? HlsMediaPlaylist.Segment)?.parts.orEmpty().map { Part(it) }
    }

    class Part(part: HlsMediaPlaylist.Part) {
        val O: DrmInitData? = part.drmInitData
        val Q: String? = part.fullSegmentEncryptionKeyUri
    }
}
