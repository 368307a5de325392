package app.ui4

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import app.analytics.TrackScreenView
import androidx.compose.material.icons.filled.Shield

/**
 * The app's shared UI helpers, as their callers name them (a merged static holder); here only the
 * screen-view tracking the screens call when they come into the composition, and openApp.
 */
object AppUiHelpers {
    /** The Filled.YoutubeSearchedFor icon's cache (the save-searches row, SettingsContent kind 24, builds it). */
    @JvmField
    var extraIcon: i2.f_2? = null

    /** The privacy protection row's icon (SettingsContent kind 7): Filled.Shield. */
    @JvmStatic
    fun buildShieldIcon(): i2.f_2 = androidx.compose.material.icons.Icons.Filled.Shield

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
