package settings

import android.content.Context
import android.content.SharedPreferences

/**
 * Loads preferences of [context] when invoked (BrowserVideoExtractor builds its lazy over it).
 * Kind 1: the app's default preferences file.
 */
class PrefsLoader(private val context: Context, private val kind: Int) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
