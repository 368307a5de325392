// R8-merged static holder du.b_2: its Compose member, the icon w(). Open: the back-handler keys
// of activity-compose (app.launch.BackHandlerKey ...) were merged onto it and extend it.
@file:Suppress("ClassName", "unused")
package du

open class b_2 {
    companion object {
        @JvmStatic fun w(): i2.f_2 = i2.f_2("Icon")
    }
}
