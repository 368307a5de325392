package main

import app.main.MainActivity2
import app.main.ShowPlayerPanel

/**
 * The main activity's root content, a lowered composable lambda (composer, changed flags). kind 0
 * shows the app's screens; their exit confirmation closes the activity.
 */
class MainContent(val activity: MainActivity2, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ShowPlayerPanel(activity.requireViewModel(), kp.a_2 { activity.finish() }, composer as i1.r_2, 0)
        return Unit
    }
}
