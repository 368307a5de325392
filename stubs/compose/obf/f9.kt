// Stand-in for navigation-compose's NavHost under the R8-merged holder f9.x_2 (e: NavHost with a
// string start route, d: NavHost with a route object), and its icon I().
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package f9

import androidx.compose.runtime.Ui
import androidx.navigation.NavController

class x_2 private constructor() {
    companion object {
        @JvmStatic fun e(vararg args: Any?) = nav(args)
        @JvmStatic fun d(vararg args: Any?) = nav(args)
        @JvmStatic fun I(): i2.f_2 = i2.f_2("Icon")

        private fun nav(args: Array<out Any?>) {
            val builder = args.last { it is Function1<*, *> }!!
            androidx.navigation.navHost(Ui.composerOf(args), args[0] as NavController, args[1]!!, builder)
        }
    }
}
