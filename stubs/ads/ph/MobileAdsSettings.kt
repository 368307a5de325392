// Stand-in for Google Mobile Ads' client internals under R8's package ph (inlined into the app's
// start-up): the settings manager d2_2 (MobileAdsSettingManager) that runs initialization once and
// tells the queued listeners, its start task c2_2, and the flag registry r_2 (every flag reads
// false, so initialization runs on the calling thread). Nothing is loaded: initialization
// completes at once.
@file:Suppress("ClassName")
package ph

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class d2_2 private constructor() {
    /** Lock over [c], [d] and [b]. */
    @JvmField val a = Any()
    /** Listeners waiting for initialization to complete. */
    @JvmField val b = ArrayList<OnInitializationCompleteListener>()
    /** True while initialization runs. */
    @JvmField var c = false
    /** True once initialization has completed. */
    @JvmField var d = false
    /** Lock over starting initialization. */
    @JvmField val e = Any()
    /** The SDK client; it takes the callbacks it is given and calls none. */
    @JvmField val f = Client()

    /** The initialization status. */
    fun d(): InitializationStatus = InitializationStatus()

    /** Makes the SDK client for [context]; the stand-in has it already. */
    fun c(context: Context) {}

    /** Initializes on the calling thread: marks it complete and tells the queued listeners. */
    fun b(context: Context) {
        val listeners = synchronized(a) {
            c = false
            d = true
            ArrayList(b).also { b.clear() }
        }
        for (listener in listeners) listener.onInitializationComplete(d())
    }

    class Client {
        fun X0(callback: Any?) {}
        fun s2(adapter: Any?) {}
    }

    companion object {
        private val instance = d2_2()

        @JvmStatic fun e(): d2_2 = instance
    }
}

/** Runs initialization of [manager] for [context] off the calling thread. */
class c2_2(private val manager: d2_2, private val context: Context, private val kind: Int) : Runnable {
    override fun run() = manager.b(context)
}

/** The flag registry: every flag reads false. */
object r_2 {
    @JvmField val d = Holder()

    class Holder {
        @JvmField val c = Flags()
    }

    class Flags {
        fun a(key: Any?): Any = false
    }
}
