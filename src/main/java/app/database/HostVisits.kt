/*
 * Holds a host with its visit count and a time value.
 */
package app.database

data class HostVisits(
     val host: String,
     val visits: Int,
     val time: Int,
)
