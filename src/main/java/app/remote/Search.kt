/*
 * Describes a search request as a RemoteEvent with field-by-field equality and hashing: the query,
 * its source string and two launch flags.
 */
package app.remote

import com.garralia.remote.events.RemoteEvent

class Search(
  val query: String,
  val source: String,
  val launchInFullscreen: Boolean,
  val forceNewTab: Boolean,
) : RemoteEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Search) return false

    if (query != other.query) return false
    if (source != other.source) return false
    if (launchInFullscreen != other.launchInFullscreen) return false
    if (forceNewTab != other.forceNewTab) return false

    return true
  }

  override fun hashCode(): Int {
    var result = query.hashCode()
    result = 31 * result + source.hashCode()
    // A Boolean hashes to 1231 for true and 1237 for false, so flipping launchInFullscreen or
    // forceNewTab changes the hash.
    result = 31 * result + launchInFullscreen.hashCode()
    result = 31 * result + forceNewTab.hashCode()
    return result
  }

  override fun toString(): String {
    return "Search(" +
            "query=$query, " +
            "source=$source, " +
            "launchInFullscreen=$launchInFullscreen, " +
            "forceNewTab=$forceNewTab)"
  }
}
