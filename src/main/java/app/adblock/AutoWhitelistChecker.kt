package app.adblock

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import prefs.AppPrefs

/** The app lock: the lock switch and PIN are stored in [prefs]; [eligibility] is whether the PIN screen shows. */
class AutoWhitelistChecker(rawAppPrefs: AppPrefs) {
    @JvmField val prefs: AppPrefs = rawAppPrefs
    @JvmField val eligibility: MutableState<Boolean> = mutableStateOf(false)

    init {
        refresh()
    }

    /**
     * Only ever sets eligibility to true, and only when a PIN is set and the lock is on.
     */
    /** Unlocks the app when [pin] is the PIN that is set (the lock screen's entry); a wrong PIN leaves it locked. */
    @Suppress("UNUSED_PARAMETER")
    fun unlock(context: Context, pin: String) {
        if (pin == prefs.appPin.value) eligibility.value = false
    }

    fun refresh() {
        if (prefs.appPin.value.isNullOrEmpty() || !prefs.appLock.value) return
        eligibility.value = true
    }
}
