package main

import androidx.compose.runtime.currentComposer
import app.lockscreen.PinReset
import app.lockscreen.AppLockGate
import app.main.MainActivity2
import app.main.MessageBanner
import app.main.ShowPlayerPanel
import app.ui2.UpdatePrompt

/**
 * The main activity's root content, a lowered composable lambda (composer, changed flags). kind 0
 * shows the app's screens behind the app lock (AppLockGate: the PIN screen while locked, whose
 * reset clears the PIN, PinReset), with the app update prompt (UpdatePrompt); their exit
 * confirmation closes the activity; a web screen the view model asks for shows over them
 * (MessageBanner).
 */
class MainContent(val activity: MainActivity2, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val viewModel = activity.requireViewModel()
        AppLockGate(viewModel.appLockHelper, {
            PinReset(viewModel.appLockHelper, activity).invoke()
        }) {
            ShowPlayerPanel(viewModel, kp.a_2 { activity.finish() }, currentComposer as i1.r_2, 0)
            MessageBanner(viewModel, currentComposer as i1.r_2, 0)
            // The update prompt, when the remote config asks for a newer version; its update
            // button opens the app's store listing in the browser.
            UpdatePrompt(viewModel.firebaseConfig) { viewModel.openUrl(it, false) }
        }
        return Unit
    }
}
