package app.video

import android.content.Context
import prefs.AppPrefs
import settings.PrefsLoader

/**
 * The browser screen's video extractor over the app prefs, with its loader built lazily from the
 * context. (Kind 26 of the R8-merged app.video.VideoInfoExtractor, moved into its own class.)
 */
class BrowserVideoExtractor(context: Context, rawAppPrefs: AppPrefs) {
    @JvmField
    val behaviorState: Any?

    @JvmField
    val behaviorProviders: Any?

    init {
        behaviorState = rawAppPrefs
        behaviorProviders = lazy(PrefsLoader(context, 1))
    }
}
