package app.browser

import java.io.File

/** The file-name and deletion helpers the install code names; they are kotlin.io's. */
object FileUtils {
    /** The text after the last dot of the name, "" without one: "app.xapk" gives "xapk". */
    fun getExtension(file: File): String = file.extension

    /** The name without its extension: "app.xapk" gives "app". */
    fun getFileStem(file: File): String = file.nameWithoutExtension

    /** Deletes the file, or the directory with everything in it. */
    fun deleteFile(file: File): Boolean = file.deleteRecursively()

    /** Writes [text] to [file] (UTF-8), replacing what was there; the file cache saves through it. */
    fun writeText(file: File, text: String) = file.writeText(text)
}
