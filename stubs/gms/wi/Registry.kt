// Stand-in for the User Messaging Platform's provider graph as the app names it (package wi):
// the consent information answers that ads may be requested, and no form definition is ever
// available, so a form request ends in error 3.
package wi

import android.content.Context
import android.os.Looper
import com.google.android.ump.FormError
import java.util.concurrent.atomic.AtomicReference

interface ConsentInformation {
    fun canRequestAds(): Boolean
}

class AdError(@JvmField val code: Int, @JvmField val message: String) {
    fun toRequestError() = FormError(code, message)
}

interface ResultCallback {
    fun onError(error: FormError)
}

object ThreadChecker {
    @JvmStatic fun ensureMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Method is not called on the main thread" }
    }
}

/** A provider holding a fixed value. */
class ProviderHolder(private val value: Any?) : h0_2 {
    override fun zza_2() = value
}

/** A provider that makes its value once. */
class LazyProvider private constructor(private val source: h0_2) : e0_2 {
    private val value by lazy { source.zza_2() }

    fun get(): Any? = value

    override fun zza_2() = value

    companion object {
        @JvmStatic fun of(source: h0_2) = LazyProvider(source)
    }
}

class FormDefinition
class FormBinding

class FormBuilder {
    @JvmField val definitionRef = AtomicReference<FormDefinition?>(null)
    @JvmField val factoryProvider = LazyProvider.of(ProviderHolder(null))
}

/** A form request: with no form available it reports error 3. */
open class RequestHolder {
    @JvmField val resultRef = AtomicReference<Any?>(null)

    open fun load(activityCallback: Any?, resultCallback: ResultCallback) {
        resultCallback.onError(AdError(3, "No available form can be built.").toRequestError())
    }
}

/** The consent graph of an app. */
class ComponentRegistry private constructor(context: Context) {
    @JvmField val appHolder = ProviderHolder(context.applicationContext)
    @JvmField val consentInformation = LazyProvider.of(ProviderHolder(k0_2(context.applicationContext)))
    @JvmField val formBuilder = LazyProvider.of(ProviderHolder(FormBuilder()))
    @JvmField val workerProvider = LazyProvider.of(ProviderHolder(r_2.b))
    @JvmField val formBinding = FormBinding()
    @JvmField val dataProvider = LazyProvider.of(ProviderHolder(null))
    @JvmField val viewProvider = LazyProvider.of(ProviderHolder(null))

    companion object {
        private var registry: ComponentRegistry? = null

        @JvmStatic
        @Synchronized
        fun get(context: Context) = registry ?: ComponentRegistry(context).also { registry = it }
    }
}
