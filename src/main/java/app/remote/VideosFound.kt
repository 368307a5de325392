/*
 * Delivers the videos found in one tab as a TabEvent, compared and hashed by tab id and list.
 */
package app.remote

import java.util.ArrayList

class VideosFound(
    val tabId: Int,
    val videos: ArrayList<RemoteVideo>
) : TabEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideosFound) return false

        if (tabId != other.tabId) return false
        if (videos != other.videos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tabId
        // An empty list hashes to 1, so an empty result for tab 0 hashes to 31.
        result = 31 * result + videos.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideosFound(tabId=$tabId, videos=$videos)"
    }
}
