package app.core3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home

/**
 * A merged static holder, as its callers name it; here only the members the settings rows use
 * (app.ui.content2.SettingsContent): the homepage icon and the feedback icon's cache, and the
 * onboarding's launch icon cache.
 * (Written from its callers.)
 */
object BundleFactory {
    /** The Filled.Feedback icon, built once by the contact row (SettingsContent kind 15). */
    @JvmField
    var feedback: i2.f_2? = null

    /** The AutoMirrored.Filled.Launch icon, built once by the phone-control onboarding (RemoteControlScreen). */
    @JvmField
    var launchIcon: i2.f_2? = null

    /** The homepage icon of the set-homepage row: Filled.Home. */
    @JvmStatic
    fun homepageIcon(): i2.f_2 = Icons.Filled.Home
}
