package app.core3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import bn.JsonSerializer
import com.common.videofinder.VideoRecommendation
import prefs.PrefStore

/**
 * The video recommendations kept in the app's preferences (as JSON): [videoRecommendations] holds
 * them, [request] stores a new list. Deleting a host from the history drops its entries here.
 */
class ImageRequester(store: PrefStore) {
    private val pref = store.string("video_recommendations", null)

    @Suppress("UNCHECKED_CAST")
    val videoRecommendations: MutableState<List<VideoRecommendation>> = mutableStateOf(
        pref.value?.let { (JsonSerializer().fromJson(Array<VideoRecommendation>::class.java, it) as Array<VideoRecommendation>).toList() }
            ?: emptyList()
    )

    /** Stores [recommendations] (a list of VideoRecommendation). */
    fun request(recommendations: Any?) {
        pref.set(JsonSerializer().toJson(recommendations))
    }
}
