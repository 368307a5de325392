// Stand-in for androidx.navigation under R8's packages o8 and f9 (NavHostController o8.b0_2,
// NavBackStackEntry o8.j_2, NavHost f9.x_2.e/d, rememberNavController).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package o8

/** NavHostController */
class b0_2 : androidx.navigation.NavHostController()
