@file:JvmName("TrackScreenViewKt")

package app.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.main.getAppModule

/**
 * Enters [screen] in the app's screen-view tracker when it comes into the composition (once per
 * screen name); the tracker reports the screen left, with its time on view.
 */
@Composable
fun TrackScreenView(screen: String) {
    LaunchedEffect(screen) {
        getAppModule().analytics.screenTracker.trackScreen(screen)
    }
}
