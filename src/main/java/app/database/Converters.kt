package app.database

import java.util.Date

/**
 * The database's date converters: a date is stored as epoch milliseconds. Both conversions pass null
 * through rather than substituting a value.
 */
object Converters {
    @JvmStatic
    fun toMillis(date: Date?): Long? = date?.time
    @JvmStatic
    fun toDate(value: Long?): Date? = value?.let { Date(it) }
}
