package app.core2

/** Kind of a downloaded file, read from its extension; picks the icon in the download lists. */
enum class FileType {
    Video,
    Audio,
    Image,
    Document,
    Apk,
    Other,
}
