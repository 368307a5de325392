// Hand-ons: R8's names in androidx.lifecycle for the real lifecycle types. x_2 is a Lifecycle with
// addObserver as a and removeObserver as f; t_2 is LifecycleEventObserver (onStateChanged as i); f_2 is
// DefaultLifecycleObserver (h onCreate, v onStart, b onResume, k onPause, r onStop, u onDestroy);
// k0_2 is ProcessLifecycleOwner (R its instance, O its lifecycle); s0_2 holds the view-tree owners and
// viewModelScope; f0_2 is MutableLiveData.
@file:Suppress("ClassName")
package androidx.lifecycle

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** The lifecycle [base] under the obfuscated member names. */
open class x_2(private val base: Lifecycle) : Lifecycle() {
    override fun addObserver(observer: LifecycleObserver) = base.addObserver(observer)
    override fun removeObserver(observer: LifecycleObserver) = base.removeObserver(observer)
    override val currentState: State get() = base.currentState

    fun a(observer: LifecycleObserver) = addObserver(observer)
    fun f(observer: LifecycleObserver) = removeObserver(observer)
}

interface t_2 : LifecycleEventObserver {
    fun i(owner: LifecycleOwner, event: Lifecycle.Event)
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = i(source, event)
}

interface f_2 : DefaultLifecycleObserver {
    fun h(owner: LifecycleOwner) {}
    fun v(owner: LifecycleOwner) {}
    fun b(owner: LifecycleOwner) {}
    fun k(owner: LifecycleOwner) {}
    fun r(owner: LifecycleOwner) {}
    fun u(owner: LifecycleOwner) {}

    override fun onCreate(owner: LifecycleOwner) = h(owner)
    override fun onStart(owner: LifecycleOwner) = v(owner)
    override fun onResume(owner: LifecycleOwner) = b(owner)
    override fun onPause(owner: LifecycleOwner) = k(owner)
    override fun onStop(owner: LifecycleOwner) = r(owner)
    override fun onDestroy(owner: LifecycleOwner) = u(owner)
}

class k0_2 private constructor() {
    @JvmField val O = x_2(ProcessLifecycleOwner.get().lifecycle)

    companion object {
        @JvmField val R = k0_2()
    }
}

object s0_2 {
    @JvmStatic fun d(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
    @JvmStatic fun i(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)
    @JvmStatic fun e(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
    @JvmStatic fun j(view: View, owner: ViewModelStoreOwner?) = view.setViewTreeViewModelStoreOwner(owner)
    @JvmStatic fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

open class f0_2<T>(value: T) : MutableLiveData<T>(value)
