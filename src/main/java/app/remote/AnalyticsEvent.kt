/*
 * Wraps one analytics entry as a RemoteEvent with value semantics: two instances are equal exactly
 * when key, level, properties and timestamp all match, and hashCode mixes the same four fields so
 * equal events hash alike.
 */
package app.remote

import com.garralia.remote.events.RemoteEvent

internal class AnalyticsEvent(
  val key: String,
  val level: LogLevel,
  val properties: LinkedHashMap<String, Any?>,
  val timestamp: Long,
) : RemoteEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AnalyticsEvent) return false

    if (key != other.key) return false
    if (level != other.level) return false
    // Map equality compares entries rather than insertion order, so two property maps filled in
    // different orders still match.
    if (properties != other.properties) return false
    if (timestamp != other.timestamp) return false

    return true
  }

  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + level.hashCode()
    result = 31 * result + properties.hashCode()
    result = 31 * result + timestamp.hashCode()
    return result
  }

  override fun toString(): String {
    return "Event(" +
            "key=$key, " +
            "level=$level, " +
            "properties=$properties, " +
            "timestamp=$timestamp" +
            ")"
  }
}
