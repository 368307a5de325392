package app.download4

/** What a custom video download writes: all segments joined into one .ts, or a local .m3u8 over them. */
enum class OutputType {
    SingleTS,
    MasterPlaylist,
}
