// R8-merged static holder du.b_2: its Compose members, the icon w(), rememberNavController J(navigators,
// composer) and BackHandler a(enabled, onBack, composer, changed, defaults). Open: the back-handler
// keys of activity-compose (app.launch.BackHandlerKey ...) were merged onto it and extend it.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package du

open class b_2 {
    companion object {
        @JvmStatic fun w(): i2.f_2 = i2.f_2("Icon")

        @JvmStatic fun J(navigators: Array<*>, composer: Any?): o8.b0_2 =
            androidx.navigation.compose.rememberNavController(*navigators) as o8.b0_2

        @JvmStatic fun a(enabled: Boolean, onBack: kp.a_2, composer: Any?, changed: Int, defaults: Int) =
            androidx.activity.compose.BackHandler(if (defaults and 1 != 0) true else enabled) { onBack.invoke() }
    }
}
