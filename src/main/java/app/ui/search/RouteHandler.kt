/*
 * Turns a one-argument call into a call on a two-argument action, with the behaviour chosen by a
 * kind fixed at construction. Kinds 0 and 1 pass a string with a false or true flag. Kinds 2 and 3
 * go through TextValueChange, and kinds 4 to 26 pass the action and the cast argument to helper
 * functions. Any other kind unpacks a StateEntry. An argument of the wrong type makes the cast
 * throw ClassCastException.
 */
package app.ui.search

import animation.CoroutineUtils
import animation.StateEntry
import kp.k_2 as Callback2
import kp.n_2 as Function2
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.plugins.observer.ResponseObserverKt
import io.ktor.server.http.content.StaticContentKt
import io.ktor.server.routing.RegexRoutingKt
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingBuilderKt

/** Single-argument callback whose behaviour is selected by [kind]; each kind forwards to [action]. */
class RouteHandler(val kind: Int, val action: Function2) : Callback2 {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // If action is a QueryChangeHandler, kind 0 stores and reports the text without
            // submitting, while kind 1 also sets its submit state to true.
            0 -> { val text = p1 as String; action.invoke(text, false); return Unit }
            1 -> { val text = p1 as String; action.invoke(text, true); return Unit }
            // Kinds 2 and 3 (the address field's text change and submit) are now
            // app.browser.ui2.TextValueChange.
            2, 3 -> return app.browser.ui2.TextValueChange(action, kind).invoke(p1)
            // Kinds 4 to 26 return the helper's result as it is instead of Unit, and each cast
            // needs the argument type that helper takes.
            4 -> return ResponseObserverKt.b(action, p1 as ResponseObserverConfig)
            5 -> return StaticContentKt.d(action, p1 as Route)
            6 -> return RegexRoutingKt.f(action, p1 as Route)
            7 -> return RegexRoutingKt.c(action, p1 as Route)
            8 -> return RegexRoutingKt.d(action, p1 as Route)
            9 -> return RegexRoutingKt.a(action, p1 as Route)
            10 -> return RegexRoutingKt.b(action, p1 as Route)
            11 -> return RegexRoutingKt.g(action, p1 as Route)
            12 -> return RegexRoutingKt.e(action, p1 as Route)
            13 -> return RoutingBuilderKt.h(action, p1 as Route)
            14 -> return RoutingBuilderKt.e(action, p1 as Route)
            15 -> return RoutingBuilderKt.k(action, p1 as Route)
            16 -> return RoutingBuilderKt.a(action, p1 as Route)
            17 -> return RoutingBuilderKt.m(action, p1 as Route)
            18 -> return RoutingBuilderKt.f(action, p1 as Route)
            19 -> return RoutingBuilderKt.b(action, p1 as Route)
            20 -> return RoutingBuilderKt.d(action, p1 as Route)
            21 -> return RoutingBuilderKt.n(action, p1 as Route)
            22 -> return RoutingBuilderKt.g(action, p1 as Route)
            23 -> return RoutingBuilderKt.c(action, p1 as Route)
            24 -> return RoutingBuilderKt.i(action, p1 as Route)
            25 -> return RoutingBuilderKt.j(action, p1 as Route)
            26 -> return RoutingBuilderKt.l(action, p1 as Route)
            else -> {
                // Any kind outside 0 to 26, negatives included, lands here: action receives the
                // current value of entry.state and entry.value passed through the shared
                // converter's convert function.
                val holder = CoroutineUtils.converter
                val entry = p1 as StateEntry
                val value = entry.state.value
                val converted = holder.convert.invoke(entry.value)
                action.invoke(value, converted)
                return Unit
            }
        }
    }
}
