package app.ui.content2

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.ui.MaterialText

/**
 * Settings screen pieces, as their callers name them (a merged static holder); here only
 * AppVersionInfo, which the settings list shows (SettingsContent kind 25). (Written from its callers.)
 */
object ScreenComposables {
    /** The app's version name as a line of text (lowered call form: changed flags, composer). */
    @JvmStatic
    fun AppVersionInfo(changed: Int, composer: Composer) {
        val context = composer.consume(LocalContext)
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        MaterialText.text("v$version", composer)
    }
}
