/*
 * Delivers a list of recommended videos for one tab as a TabEvent.
 */
package app.remote

import java.util.ArrayList

class VideoRecommendations(
    val tabId: Int,
    val videos: ArrayList<RemoteVideo>
) : TabEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoRecommendations) return false

        if (tabId != other.tabId) return false
        // List equality is element-wise and order-sensitive, so it rests on RemoteVideo's own
        // equals, and the same videos in a different order compare unequal.
        if (videos != other.videos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tabId
        result = 31 * result + videos.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoRecommendations(tabId=$tabId, videos=$videos)"
    }
}
