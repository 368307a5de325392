package app.ui4

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import app.analytics.TrackScreenView

/**
 * The app's shared UI helpers, as their callers name them (a merged static holder); here only the
 * screen-view tracking the screens call when they come into the composition, and openApp.
 */
object AppUiHelpers {
    /** Enters [screen] in the app's screen-view tracker once while it is composed (lowered call form). */
    @JvmStatic
    fun onRun(screen: String, composer: Composer, changed: Int) {
        TrackScreenView(screen)
    }

    /**
     * Opens [packageName]'s page in the app store, where it can be installed (the keyboard notice's
     * Install, KeyboardInstallAction).
     */
    @JvmStatic
    fun openApp(context: Context, packageName: String) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
