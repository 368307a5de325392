// Stand-in for androidx.navigation under R8's packages o8 and f9 (NavHostController o8.b0_2,
// NavBackStackEntry o8.j_2, NavHost f9.x_2.e/d, rememberNavController).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package o8

/** NavHostController; c(controller, route) is navigate(route) with default options */
class b0_2 : androidx.navigation.NavHostController() {
    companion object {
        @JvmStatic fun c(controller: b0_2, route: String) = controller.navigate(route)
    }
}
