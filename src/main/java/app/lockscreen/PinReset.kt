package app.lockscreen

import android.content.Context
import android.widget.Toast
import app.adblock.AutoWhitelistChecker

/**
 * The reset of a forgotten PIN (the lock screen's reset dialog confirms it). Moved out of the
 * R8-merged app.core2.SuspendTaskContinuation (its case 3, which hands on here).
 */
class PinReset(val appLockHelper2: AutoWhitelistChecker, val context: Context) : () -> Unit {
    override fun invoke() {
        // Resets the PIN, turns the lock off and clears eligibility, in that order, before
        // confirming to the user.
        appLockHelper2.prefs.appPin.set("")
        appLockHelper2.prefs.appLock.set(false)
        appLockHelper2.eligibility.value = false
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, "PIN reset successful", 0).show()
    }
}
