/*
 * Holds one log line (key, level, message, timestamp) as a RemoteEvent with field-by-field
 * equality.
 */
package app.remote

import com.garralia.remote.events.RemoteEvent

internal class Log2(
  val key: String,
  val level: LogLevel,
  val message: String,
  val timestamp: Long,
) : RemoteEvent() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Log2) return false

    if (key != other.key) return false
    if (level != other.level) return false
    if (message != other.message) return false
    if (timestamp != other.timestamp) return false

    return true
  }

  override fun hashCode(): Int {
    // This is a multiply-by-31 mix in declaration order; Int overflow wraps silently, and equal
    // logs still produce equal hashes.
    var result = key.hashCode()
    result = 31 * result + level.hashCode()
    result = 31 * result + message.hashCode()
    result = 31 * result + timestamp.hashCode()
    return result
  }

  override fun toString(): String {
    return "Log(key=$key, level=$level, message=$message, timestamp=$timestamp)"
  }
}
