/*
 * Runs one of three short actions against a single WebTab, chosen by an integer variant: forcing
 * the desktop viewport, reading the tab's current title, or disposing the tab. Called as a
 * two-argument function, it first builds a fresh instance through create and then runs
 * invokeSuspend once with a successful Unit result, so the whole body runs within that single
 * call.
 */
package app.browser

import ap.i_2
import app.core.Logger2
import app.webview2.ViewportMode
import app.webview2.WebTab
import browser.plugins.ViewPortChangerPlugin
import fs.a0_2
import kotlin.coroutines.Continuation
import uo.r_2

class ViewPortChangeCoroutine(private val tab: WebTab, completion: Continuation<*>?, private val variant: Int) :
    i_2(2, completion),
    Function2<a0_2, Continuation<*>, Any?> {

    /**
     * Copies the tab and variant into a new instance bound to the given completion, ignoring the
     * scope value. A variant outside 0 to 4 becomes 5, which still reaches the else branch of
     * invokeSuspend, so variant 9 also disposes the tab.
     */
    override fun create(value: Any?, completion: Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return when(variant){
            1-> ViewPortChangeCoroutine(tab, completion,1)
            2-> ViewPortChangeCoroutine(tab, completion,2)
            3-> ViewPortChangeCoroutine(tab, completion,3)
            4-> ViewPortChangeCoroutine(tab, completion,4)
            0-> ViewPortChangeCoroutine(tab, completion,0)
            else -> ViewPortChangeCoroutine(tab, completion,5)
        }

    }

    override fun invoke(scope: a0_2, completion: Continuation<*>): Any? {
       when(variant){
            // Only variant 1 hands its result, the title, back to the caller; every other variant
            // drops its result and returns Unit.
            1->return (create(scope,completion) as ViewPortChangeCoroutine).invokeSuspend(Result.success(Unit))
           else ->{
             (create(scope,completion) as ViewPortChangeCoroutine).invokeSuspend(Result.success(Unit))
           }
        }
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw form (the value, or the failure that uo.r_2.p throws) that the body reads.
        val result: Any? = result.exceptionOrNull()?.let { uo.r_2.g(it) } ?: result.getOrNull()

        when(variant){
            0 ->{
                r_2.p(result)
                // The plugin is optional; when it is present, it also records DESKTOP as its
                // override.
                val provider = tab.findListener(ViewPortChangerPlugin::class) as ViewPortChangerPlugin?
                if (provider != null) {

                    val mode = ViewportMode.DESKTOP

                    Logger2.d("ViewPortChanger", "Setting custom view port: $mode", null)
                    provider.viewPortOverride = mode
                }

                // Applied even when the plugin is absent and no override was set.
                tab.setViewportMode(ViewportMode.DESKTOP, null, null)

                return Unit
            }
            1->{
                r_2.p(result)
                return tab.state.title.value

            }
            else->{
                r_2.p(result)
                tab.dispose2()

                return Unit
            }


        }



    }
}
