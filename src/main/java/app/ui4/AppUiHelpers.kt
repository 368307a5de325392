package app.ui4

import androidx.compose.runtime.Composer
import app.analytics.TrackScreenView

/**
 * The app's shared UI helpers, as their callers name them (a merged static holder); here only the
 * screen-view tracking the screens call when they come into the composition.
 */
object AppUiHelpers {
    /** Enters [screen] in the app's screen-view tracker once while it is composed (lowered call form). */
    @JvmStatic
    fun onRun(screen: String, composer: Composer, changed: Int) {
        TrackScreenView(screen)
    }
}
