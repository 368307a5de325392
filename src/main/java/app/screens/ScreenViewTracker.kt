package app.screens

import analytics.ScreenViewEvent

/** The screen on view, and when it was entered (epoch milliseconds). */
class ScreenEntry(val name: String, val enteredAt: Long)

/**
 * Times the screen views: [trackScreen] enters a screen and reports the one it leaves through
 * [onScreenViewed]. While the app is in the background, App keeps the left screen's name in
 * [pendingScreen] and enters it again on resume.
 */
class ScreenViewTracker(val onScreenViewed: (ScreenViewEvent) -> Unit) {
    var currentScreen: ScreenEntry? = null
    var pendingScreen: String? = null

    fun trackScreen(name: String) {
        val now = System.currentTimeMillis()
        val previous = currentScreen
        // Views shorter than two whole seconds are not reported, as on pause.
        if (previous != null && (now - previous.enteredAt) / 1000 >= 2) {
            onScreenViewed(ScreenViewEvent(previous.name, ((now - previous.enteredAt) / 1000).toInt(), previous.enteredAt))
        }
        currentScreen = ScreenEntry(name, now)
    }
}
