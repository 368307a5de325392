package app.player

import android.content.Context

/**
 * The page script of the web view's player controls, read from the app's assets (untied from
 * app.browser.BackgroundTask, kind 3; the hub hands that kind on here).
 */
class PlayerControlsScript(val context: Context) : () -> Any? {
    override fun invoke(): Any? {
        return context.assets.open("js/playerControlsInterface.js").bufferedReader().use { it.readText() }
    }
}
