package app.dates

import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

/** Date helpers (written from their caller, the reader's article page). */
object DateUtils {
    /** The time [text] gives in ISO-8601 (an article's published time), or null when it gives none. */
    @JvmStatic
    fun parseZonedDateTime(text: String): ZonedDateTime? =
        try { ZonedDateTime.parse(text) } catch (e: DateTimeParseException) { null }
}
