package app.actions2

import android.content.Context
import android.os.Handler
import android.os.Looper

/** The main thread's handler, and the application context that work posted to it uses. */
object MainHandler {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    var appContext: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }
}
