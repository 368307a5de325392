package app.search3

import android.content.Context
import android.content.SharedPreferences

/**
 * The web completions already fetched, by query: in memory, and on disk as string sets.
 * (SuggestionRepository named it by R8's merged app.core3.LazyWrapper.)
 */
class SuggestionCache(context: Context) {
    val memory = HashMap<String, List<String>>()
    val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("search_suggestions", Context.MODE_PRIVATE)
    }
}
