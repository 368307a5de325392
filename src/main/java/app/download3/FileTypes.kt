package app.download3

import app.core2.FileType
import java.util.Locale

/** The kind of a download's file, read from the extension of its name. */
fun fileTypeOf(download: ActiveDownload): FileType {
    return when (download.fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)) {
        "mp4", "mkv", "webm", "avi", "mov", "m4v", "3gp", "ts", "flv" -> FileType.Video
        "mp3", "m4a", "aac", "wav", "ogg", "opus", "flac" -> FileType.Audio
        "jpg", "jpeg", "png", "gif", "webp", "bmp" -> FileType.Image
        "pdf", "txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "odt", "rtf", "epub", "csv" -> FileType.Document
        "apk", "xapk", "apks" -> FileType.Apk
        else -> FileType.Other
    }
}
