@file:Suppress("UNCHECKED_CAST")

package app.data

import adblock.AdBlocker
import android.app.ActivityManager
import android.content.Context
import com.mivodex.zeus.screens.videoplayer.PlayerInfo
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.core.Logger2

/**
 * Coroutine bodies of several suspend lambdas, selected by [caseIndex]. This build holds the
 * bodies 0, 1, 3, 16 and 28; the others fail as an unknown resume point does. They were the
 * lowered bodies of library internals (gestures, back handling, DataStore, Room, snackbar) whose
 * classes the stand-ins do not have, and of the news, home records, whale ads and tunnel limit
 * code whose classes are not written yet.
 */
class SuspendBlock : ap.i_2, Function2<Any?, Any?, Any?> {

    /**
     * Resume point within the selected body. 0 means not started, and each body sets it before a
     * suspending call so the next invokeSuspend continues after that call. Any value a body does
     * not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and passed on by create, so every invocation runs the same body as its
     * template.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds the first captured value. create reads it only from the template instance.
     */
    @JvmField
    var receiver: Any? = null

    @JvmField
    val argument: Any?

    constructor(receiver: Any?, argument: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * receiver stays null here. create assigns it afterwards for the cases that take the lambda's
     * first parameter.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.argument = argument
    }

    /**
     * Each invocation gets a fresh instance with label 0, so one template can be started many
     * times. value becomes the receiver only in case 3, and is ignored elsewhere.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (caseIndex) {
            0 -> return SuspendBlock(receiver as e0.k_2, argument as e0.h_2, continuation, 0)
            1 -> return SuspendBlock(receiver as e0.k_2, argument as e0.i_2, continuation, 1)
            3 -> {
                val block = SuspendBlock(argument as Function2<Any?, Any?, Any?>, continuation, 3)
                block.receiver = value
                return block
            }
            16 -> return SuspendBlock(receiver as AdBlocker, argument as Context, continuation, 16)
            28 -> return SuspendBlock(receiver as PlayerInfo, argument as Function1<Any?, Any?>, continuation, 28)
            else -> return SuspendBlock(receiver, argument, continuation, caseIndex)
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (caseIndex) {
            in 0..28 -> (create(value, completion as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
            else -> {
                (create(value, completion as Continuation<*>) as SuspendBlock).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
        }
    }

    /** Runs a suspending call with this block as its continuation. */
    private fun callSuspend(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val source = this.receiver as e0.k_2
                        val interaction = this.argument as e0.h_2
                        this.label = 1
                        if (callSuspend { source.a(interaction) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val source = this.receiver as e0.k_2
                        val interaction = this.argument as e0.i_2
                        this.label = 1
                        if (callSuspend { source.a(interaction) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = this.receiver as CoroutineScope
                        val block = this.argument as Function2<Any?, Any?, Any?>
                        this.label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            16 -> {
                val context = this.argument as Context
                val blocker = this.receiver as AdBlocker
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
                        val deviceLanguage = Locale.getDefault().language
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
            28 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        // The source URL is read 2000 ms after start; a null URL skips the
                        // callback.
                        if (callSuspend { delay(2000L) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val sourceUrl = (this.receiver as PlayerInfo).video.sourceUrl
                if (sourceUrl != null) {
                    (this.argument as Function1<Any?, Any?>).invoke(sourceUrl)
                }
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
