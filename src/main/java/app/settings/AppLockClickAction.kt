package app.settings

import app.adblock.AutoWhitelistChecker
import i1.a1
import i1.p2_2

/**
 * The app lock row's click: with the lock on it asks to turn it off ([enabledFlag]); else a
 * premium user ([condition]) sets a PIN ([conditionFlag]) and any other user is offered premium
 * ([fallbackFlag]). Moved out of the R8-merged app.browser.WhaleLoadAction (its kind 1, which
 * hands on here).
 */
class AppLockClickAction(
    val checker: AutoWhitelistChecker,
    val enabledFlag: a1<Boolean>,
    val condition: p2_2<Boolean>,
    val conditionFlag: a1<Boolean>,
    val fallbackFlag: a1<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Checked in this order, and only one flag is set to true. None is reset to false
        // here.
        if(checker.prefs.appLock.value){
            enabledFlag.value = true
        }
        else if(condition.value){
            conditionFlag.value = true
        }
        else{
            fallbackFlag.value = true
        }
    }
}
