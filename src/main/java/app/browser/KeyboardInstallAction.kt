package app.browser

import android.content.Context
import app.ui4.AppUiHelpers

/**
 * The keyboard notice's Install: opens the keyboard app's store page (untied from
 * app.browser.BackgroundTask, kind 0; the hub hands that kind on here).
 */
class KeyboardInstallAction(val context: Context) : () -> Any? {
    override fun invoke(): Any? {
        AppUiHelpers.openApp(context, "com.google.android.inputmethod.latin")
        return Unit
    }
}
