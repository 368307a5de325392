@file:Suppress("UNCHECKED_CAST")

package adblock

import android.app.ActivityManager
import android.content.Context
import app.core.Logger2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import util.LocaleHelper

/** The engine start AdBlocker launches (case 16 of app.data.SuspendBlock, which hands it here). */
class EngineInitBlock(
    @JvmField val receiver: AdBlocker,
    @JvmField val argument: Context,
    completion: Continuation<Any?>?
) : ap.i_2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        EngineInitBlock(receiver, argument, completion as Continuation<Any?>)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as EngineInitBlock).invokeSuspend(Result.success(Unit))

    /** Runs a suspending call with this block as its continuation. */
    private fun callSuspend(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val context: Context = this.argument
        val blocker = this.receiver
        val languageCode = blocker.languageCode
        when (this.label) {
            0 -> {
                result.getOrThrow()
                var isLowRam = false
                // If the ActivityManager lookup fails, the device is treated as not
                // low-RAM and loading continues.
                try {
                    val activityManager = context.getSystemService("activity") as ActivityManager
                    isLowRam = activityManager.isLowRamDevice
                } catch (error: Exception) {
                    Logger2.e("AdBlocker", "isSLowDevice", error)
                }
                val languages = ArrayList<String?>()
                val deviceLanguage = LocaleHelper.deviceLanguage(context)
                languages.add(deviceLanguage)
                // A second language is added only for a two-letter code that differs from
                // the device language. Device "en" with code "de" gives ["en", "de"],
                // while code "en" or "" gives ["en"].
                if (languageCode.length == 2 && languageCode != deviceLanguage) {
                    languages.add(languageCode)
                }
                this.label = 1
                if (callSuspend { blocker.initEngine(languages, isLowRam) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
