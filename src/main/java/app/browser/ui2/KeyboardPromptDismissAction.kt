package app.browser.ui2

import prefs.AppPrefs

/**
 * The keyboard help dialog's "don't show again": stores the keyboard prompt as dismissed, then runs
 * the action, which so already sees the new value.
 * (The default kind of the R8-merged app.compose.FlagToggleAction, moved into its own class; the hub
 * hands it on.)
 */
class KeyboardPromptDismissAction(private val owner: AppPrefs, private val action: kp.a_2) : kp.a_2 {
    override fun invoke(): Any? {
        owner.keyboardPrompt.dismissedPref.set(true)
        action.invoke()
        return Unit
    }
}
