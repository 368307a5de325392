// Stand-in for the User Messaging Platform's consent classes (obfuscated package wi: the consent
// information, its graph of providers and the consent form): consent is not required, so ads may
// be requested at once, no form is ever available and none is loaded or shown.
package wi

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/** A provider of one value of the graph. */
interface h0_2 {
    fun zza_2(): Any?
}

/** A provider kept once made. */
interface e0_2 : h0_2

/** A factory of the graph. */
interface f0_2 : h0_2

interface c_2 : h0_2

/** A handler of consent-form actions. */
interface w_2 {
    fun zza(): Executor

    /** Handles one form action with its arguments; true when the action is known. */
    fun e(action: String, json: org.json.JSONObject): Boolean
}

/** A value provider. */
fun interface ValueProvider : e0_2

/** The consent graph of an app: its consent information. */
class b_2 private constructor(context: Context) {
    @JvmField val P: e0_2
    @JvmField var f: Any? = null

    init {
        val information = ComponentRegistry.get(context).consentInformation.get()
        P = ValueProvider { information }
    }

    companion object {
        private var graph: b_2? = null

        @JvmStatic
        @Synchronized
        fun a(context: Context): b_2 = graph ?: b_2(context).also { graph = it }
    }
}

/** The consent information: consent is not required, so ads may be requested. */
class k0_2(context: Context) : ConsentInformation {
    /** The client that runs consent-information updates on [RequestClient.z]. */
    @JvmField val b = RequestClient()
    /** The form that could be shown; none is ever available. */
    @JvmField val c = FormHolder()
    @JvmField val d = Any()
    @JvmField var e = false

    /** canRequestAds */
    fun a() = true

    override fun canRequestAds() = a()

    class RequestClient {
        @JvmField val z: Executor = Executors.newSingleThreadExecutor()
    }

    class FormHolder {
        @JvmField val c = AtomicReference<Any?>(null)
    }
}

/** The app context that the consent form opens links with. */
class l(app: Application) : ContextWrapper(app)

object r_2 {
    @JvmField val a = Handler(Looper.getMainLooper())
    @JvmField val b: Executor = Executors.newSingleThreadExecutor()
}

object s_2 {
    @JvmStatic fun c(value: Any?) {
        requireNotNull(value)
    }
}

class a_2
class d_2
class i_2

class g0_2(@JvmField val f: Any?)

class i0_2(@JvmField val a: Executor)

/** A consent form; never built, since none is available. */
class g_2(
    @JvmField val application: Application,
    @JvmField val config: l,
    @JvmField val store: d_2,
    @JvmField val loader: i_2,
    @JvmField val deserializer: Any?,
) {
    @JvmField var f: Dialog? = null
    @JvmField val b = Presenter()
    @JvmField val c = Store(application.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE))
    @JvmField val i = AtomicReference<Any?>(null)
    @JvmField val j = AtomicReference<Any?>(null)
    @JvmField val k = AtomicReference<Any?>(null)

    class Presenter {
        @JvmField var a: Activity? = null
    }

    class Store(@JvmField val b: SharedPreferences)
}

/** The activity callbacks of a shown form, registered on [Owner.a]. */
abstract class e_2(@JvmField val i: Owner) : Application.ActivityLifecycleCallbacks {
    class Owner(@JvmField val a: Application)
}

/** A form-load listener. */
interface f_2 {
    fun o(form: g_2?)
}

/** A consent error. */
class j0_2(@JvmField val code: Int, @JvmField val message: String) {
    fun a() = com.google.android.ump.FormError(code, message)
}

/** Runs a form step. */
class j_2(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {}
}
