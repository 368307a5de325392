package app.util

/**
 * What kind of HLS media playlist a parsed playlist is.
 * (Moved out of the companion of the R8-merged app.util.ComposeUtil.)
 */
object MediaPlaylistType {
    /** An event or untyped playlist with no end tag: the stream is live. */
    @JvmStatic
    fun isSimpleType(playlist: m6.m_2): Boolean {
        val type = playlist.d
        return (type == 2 || type == 0) && !playlist.o
    }

    /** The same test on the parser's own playlist. */
    @JvmStatic
    fun isSimpleType(playlist: androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist): Boolean =
        (playlist.playlistType == 2 || playlist.playlistType == 0) && !playlist.hasEndTag
}
