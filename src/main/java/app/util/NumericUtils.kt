package app.util

import java.util.Locale

object NumericUtils {
    /** A byte count for a status line: "512 B", "1.5 KB", "12.3 MB", "1.2 GB" (1024 per step). */
    fun format(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        var value = bytes / 1024.0
        val units = listOf("KB", "MB", "GB", "TB")
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
