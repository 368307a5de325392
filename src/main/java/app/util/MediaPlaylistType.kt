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
}
