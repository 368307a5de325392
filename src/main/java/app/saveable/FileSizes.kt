package app.saveable

import java.io.File

object FileSizes {
    /** The bytes of a file, or of every file under a directory. */
    fun sizeOf(file: File): Long = file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
}
