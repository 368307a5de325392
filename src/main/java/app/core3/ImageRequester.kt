package app.core3

import com.common.videofinder.VideoRecommendation
import json.JsonSerializer
import prefs.Pref
import prefs.PrefStore

/**
 * The video recommendations kept in the app's preferences as a JSON list: [state] holds them for the
 * screens, [request] stores a list in the file.
 */
class ImageRequester(store: PrefStore) : Pref<List<VideoRecommendation>>(
    store, "video_recommendations", emptyList(),
    { p, k -> p.getString(k, null)?.let { (JsonSerializer().fromJson(Array<VideoRecommendation>::class.java, it) as Array<VideoRecommendation>).toList() } ?: emptyList() },
    { e, k, v -> e.putString(k, JsonSerializer().toJson(v)) }
) {
    @Suppress("UNCHECKED_CAST")
    fun request(value: Any?) = set(value as List<VideoRecommendation>)
}
