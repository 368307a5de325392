package app.download4

/** How a video is served, read from its media type and path: an HLS playlist or one progressive file. */
enum class StreamFormat {
    Hls,
    Progressive,
    Unknown,
}
