package app.util

import java.io.File

object FileNameUtils {

    /**
     * Returns [fileName] when no file of that name is in [dir]; otherwise the first free name with
     * a counter before the extension: "video.mp4", "video (1).mp4", "video (2).mp4" ...
     */
    fun resolveFileName(dir: File, fileName: String): String {
        if (!File(dir, fileName).exists()) return fileName
        val dot = fileName.lastIndexOf('.')
        val stem = if (dot > 0) fileName.substring(0, dot) else fileName
        val extension = if (dot > 0) fileName.substring(dot) else ""
        var counter = 1
        while (File(dir, "$stem ($counter)$extension").exists()) {
            counter++
        }
        return "$stem ($counter)$extension"
    }
}
