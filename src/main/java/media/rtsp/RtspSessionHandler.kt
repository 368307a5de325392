/*
 * Serves several unrelated callbacks through two untyped slots, first and second, which each
 * method casts to the type it needs: a PlayerCommand and ScopePainter for results, a StringPool
 * and NodeTable for track paths, a Charset for feed text, a SessionOpener and track list for
 * opening, and an RtspClient for setup and resume. If a slot holds another type, the cast throws.
 * The main RTSP path is configureTracks: it parses the range, starts loaders for supported tracks,
 * publishes timing and marks the client ready.
 */
package media.rtsp

import android.net.Uri
import app.bytes.ByteStringWrapper
import app.collections.ByteEncoding
import app.collections.Checks
import app.core3.LazyWrapper
import app.core3.MutableHost
import app.dispatch2.NumberUtils
import app.names.NameToken
import app.parse.SdpException
import app.reflect.CodecNames
import app.request.PlayerCommand
import app.requests.OpenCallback
import app.results.ResponseResult
import app.results.ResultFactory
import app.results.ResultWrapper
import app.sources.SessionOpener
import app.state.InvalidStateException
import app.strings.StringProvider
import app.tree.ListNode
import app.tree.NodeKind
import app.tree.NodeTable
import app.tree.StringPool
import app.widgets.FeedSource
import callbacks.ResultCallback
import media.rtsp.protocol.PlaybackRange
import media.rtsp.protocol.RtspClient
import media.rtsp.protocol.RtspPeriod
import media.rtsp.protocol.RtspResponseHeaders
import media.rtsp.protocol.RtspSessionState
import media.rtsp.protocol.RtspSource
import media.rtsp.protocol.TrackCandidate
import media.rtsp.protocol.TrackLoader
import ui.image.ScopePainter
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.util.LinkedList

class RtspSessionHandler(
  @JvmField var first: Any?,
  @JvmField var second: Any?,
) : SessionOpener, ResultCallback<ResponseResult>, StringProvider {
  /**
   * first here is a handler from NumberUtils.createHandler(null), not the client. The RTSP methods
   * read only second.
   */
  constructor(client: RtspClient) : this(NumberUtils.createHandler(null), client)

  constructor() : this(null, null)

  override fun onResult(result: ResponseResult?) {
    val painter = second as ScopePainter
    val converted = if (result != null) {
      ResultFactory.fromResponse(
        result,
        (first as PlayerCommand).context,
        painter.ready
      )
    } else {
      null
    }
    painter.post(ResultWrapper(converted))
  }

  /**
   * Directories are joined with slashes and name parts with dots. For directories [a, b] and names
   * [c, d] the path is a/b/c.d; with no directories it is just c.d.
   */
  override fun getTrackPath(i: Int): String {
    val segments = collectPathSegments(i)
    val directories = segments.first
    val name = segments.second.joinToString(".")
    return if (directories.isEmpty()) name else directories.joinToString("/") + "/" + name
  }

  override fun isTrackEnabled(i: Int): Boolean {
    return collectPathSegments(i).third
  }

  fun toInputStream(rawRssFeed: String): FeedSource {
    val trimmed = rawRssFeed.trim()
    // A null first falls back to UTF-8, and the text is trimmed before encoding.
    val charset = first as Charset? ?: Charsets.UTF_8
    val bytes = trimmed.toByteArray(charset)
    val stream = ByteArrayInputStream(bytes)
    return FeedSource(stream)
  }

  override fun open(uri: Uri, callback: OpenCallback): OpenedSession {
    val session = (first as SessionOpener).open(uri, callback) as OpenedSession
    // The track list in second is applied only when it is non-null and non-empty; otherwise the
    // opened session is returned as is.
    val tracks = second as List<*>?
    return if (!tracks.isNullOrEmpty()) session.withTracks(tracks) as OpenedSession else session
  }

  override fun getString(i: Int): String {
    return (first as StringPool).strings[i]
  }

  fun configureTracks(response: LazyWrapper) {
    val client = second as RtspClient
    // A missing range header uses PlaybackRange.DEFAULT. An unparseable one reports an SDP error
    // and returns before any loader starts.
    val timing = (response.session as RtspSessionState).headers["range"]?.let {
      try {
        PlaybackRange.parse(it)
      } catch (e: SdpException) {
        client.delegate.setLoadError("SDP format error.", e)
        return
      }
    } ?: PlaybackRange.DEFAULT

    val uri = client.uri
    val delegate = client.delegate

    val candidates = (response.session as RtspSessionState).tracks.filter {
      // Encoding names are upper-cased before this lookup, so the match ignores case.
      CodecNames.toUpperCase(it.format.encodingName) in listOf(
        "MPEG4-GENERIC",
        "L8",
        "AC3",
        "AMR",
        "L16",
        "VP8",
        "VP9",
        "H264",
        "H265",
        "OPUS",
        "PCMA",
        "PCMU",
        "MP4A-LATM",
        "AMR-WB",
        "MP4V-ES",
        "H263-1998",
        "H263-2000"
      )
    }.map {
      TrackCandidate(response.responseHeaders as RtspResponseHeaders, it, uri)
    }

    val playable = ByteEncoding.of(
      candidates.size,
      candidates.toTypedArray()
    )

    // With no supported track the load fails and the source is left untouched.
    if (playable.isEmpty()) {
      delegate.setLoadError("No playable track.", null)
      return
    }

    val endTime = timing.endTime
    val period = delegate.period as RtspPeriod
    for (index in 0 until playable.size) {
      val track = playable[index] as TrackCandidate
      val trackLoader = TrackLoader(period, track, index, period.dataChannelFactory)
      period.trackLoaders.add(trackLoader)
      trackLoader.worker.startLoading(trackLoader.loadInfo.loadable, period.listener, 0)
    }

    // -9223372036854775807L marks an unknown end, i.e. a live stream
    val source = period.sourceCallback.source as RtspSource
    // For a range of 2000 to 7000 the duration is msToUs(5000). With the unknown end the marker is
    // kept, seeking is off and the source counts as live.
    source.durationUs = if (endTime == -9223372036854775807L) {
      -9223372036854775807L
    } else {
      NumberUtils.msToUs(endTime - timing.startTime)
    }
    source.seekable = endTime != -9223372036854775807L
    source.live = endTime == -9223372036854775807L
    source.placeholder = false
    source.refreshSourceInfo()
    client.ready = true
  }

  fun resumePlayback() {
    val client = second as RtspClient
    // Resuming requires state 2, then moves the client to state 1.
    Checks.checkState(client.state == 2)
    client.state = 1
    client.paused = false

    with(client) {
      // A pending seek equal to the unset marker is skipped; any other value is converted to
      // milliseconds and sought.
      pendingSeek.takeIf {
        it != -9223372036854775807L
      }?.let {
        seekTo(NumberUtils.usToMs(it))
      }
    }
  }

  /**
   * Follows next from index i until -1 and maps each node's nameIndex through the string pool.
   * addFirst puts the last visited node first. START and DUMMY add name parts, END adds
   * directories, DUMMY also sets the flag, and other kinds throw. Example: a START c whose next is
   * an END a gives ([a], [c], false).
   */
  fun collectPathSegments(i: Int): Triple<List<String>, List<String>, Boolean> {
    val directories = LinkedList<String>()
    val names = LinkedList<String>()

    var j = i
    var hasDummyMark = false
    while (j != -1) {
      val node = (second as NodeTable).nodes[j] as ListNode
      val part = (first as StringPool).strings[node.nameIndex]
      when (node.kind) {
        NodeKind.START -> names.addFirst(part)
        NodeKind.END -> directories.addFirst(part)
        NodeKind.DUMMY -> {
          hasDummyMark = true
          names.addFirst(part)
        }

        else -> throw InvalidStateException(0)
      }

      j = node.next
    }

    return Triple(directories, names, hasDummyMark)
  }

  fun createNamedPart(name: NameToken, s: String): MutableHost {
    // The two strings are concatenated with no separator.
    return MutableHost(this, ByteStringWrapper(name.asString() + s))
  }
}
