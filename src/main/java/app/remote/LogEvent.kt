/*
 * Log entry made of a key, level, message and timestamp, typed as a TvEvent rather than a
 * RemoteEvent.
 */
package app.remote

import com.garralia.remote.events.TvEvent

data class LogEvent(
    val key: String,
    val level: LogLevel,
    val message: String,
    val timestamp: Long,
) : TvEvent() {
    override fun toString() = "Log(key=$key, level=$level, message=$message, timestamp=$timestamp)"
}
