// Stand-in for androidx.navigation under more of its R8 names in package o8 (beside o8.kt): the
// graph builder (z_2), back stack entry (j_2), destination (w_2), navigator (l0_2) and nav options
// builder (e0_2) are the stand-in's own objects; an entry's i is its destination, a destination's
// f the name of its navigator. A route's declared arguments (navArgument's builder i_2 over the
// merged ep_2, NavArgument h_2, NamedNavArgument g_2, NavType i0_2) are held and not read: the
// stand-in takes a route's {name} placeholders as string arguments.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package o8

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder

/** NavGraphBuilder */
class z_2(startDestination: String) : NavGraphBuilder(startDestination)

/** NavDestination */
open class w_2(route: String?) : NavDestination(route) {
    @JvmField val f: String = "composable"
}

/** NavBackStackEntry */
class j_2(destination: w_2, arguments: Bundle?, routeObject: Any?) : NavBackStackEntry(destination, arguments, routeObject) {
    @JvmField val i: w_2 = destination
}

/** Navigator */
abstract class l0_2

/** NavOptionsBuilder */
class e0_2 : androidx.navigation.NavOptionsBuilder()

/** NavArgumentBuilder: its a holds the argument's type (c), nullability (a) and default (b). */
class i_2 {
    @JvmField val a = com.google.android.gms.internal.ads.ep_2()
}

/** NavArgument(type, isNullable, hasDefault) */
class h_2(@JvmField val type: Any?, @JvmField val nullable: Boolean, @JvmField val hasDefault: Boolean)

/** NamedNavArgument(name, argument) */
class g_2(@JvmField val name: String, @JvmField val argument: h_2)

/** NavType; n is StringType, a builder's type when none is given. */
class i0_2 private constructor(@JvmField val name: String) {
    companion object {
        @JvmField val n = i0_2("string")
    }
}
