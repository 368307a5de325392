/*
 * Implements Compose's DisposableEffectResult, with kind choosing the cleanup that dispose runs
 * and first and second holding the two objects it needs. Both objects are cast when dispose runs.
 * Most kinds undo a registration by removing an observer, listener, callback or entry. Others
 * complete an ad, cancel a job or clear a state. Any kind not listed does nothing here.
 */
package app.launch

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ads.DismissResult
import ads.whale.WhaleAdHelper
import app.core.ActiveStateHolder
import app.core.AppLogger
import app.data.ObservableSource
import app.input.CursorInputController
import app.input.event.InputMode
import app.input.event.InputModeEvent

class DisposableAction(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        val action = kind
        val s2 = second
        val s1 = first
        when (action) {
            0 -> (s1 as f.b_2).b(s2 as EventDispatchBinding)
            1 -> (s1 as f.b_2).b(s2 as BackCallbackHandler)
            2 -> {
                val ad = s1 as WhaleAdHelper
                // The ad is completed as Dismissed before the stored callback runs.
                ad.complete(DismissResult.Dismissed)
                (s2 as () -> Any?).invoke()
            }

            3 -> {
                // holder.t acts as a use count: with two users, the first dispose drops it to 1
                // and keeps the listeners, and the second drops it to 0 and removes them.
                val holder = s1 as g0.p1_2
                val view = s2 as View
                // Listeners are removed only when the last user lets go.
                if (--holder.t == 0) {
                    s4.h0_2.c(view, null)
                    s4.p0_2.o(view, null)
                    view.removeOnAttachStateChangeListener(holder.u)
                }
            }

            4 -> StateSetterRemoval(s1, s2).dispose()
            // A null LiveData makes this a no-op.
            5 -> (s1 as LiveData<*>?)?.removeObserver(s2 as Observer<*>)
            6 -> (s1 as k0.r0_2).z.j(s2)
            7 -> (s1 as LifecycleOwner).lifecycle.removeObserver(s2 as LifecycleObserver)
            8 -> {
                val state = s1 as MutableState<Any?>
                // When the state is already null nothing happens, so a repeat dispose does
                // nothing. Otherwise the source, if present, gets e0.l(value), and the state is
                // cleared.
                val value = state.value as e0.m_2?
                if (value != null) {
                    val cancel = e0.l(value)
                    val source = s2 as e0.k_2?
                    source?.b(cancel)
                    state.value = null
                }
            }

            9 -> (s1 as o0.o1_2).c.remove(s2 as (Any?) -> Any?)
            10 -> {
                val holder = s1 as ActiveStateHolder
                // Clears the holder only if it still holds this effect's value, so a newer value
                // is left in place.
                val current = s2 as i1.a0_2?
                if ((holder.active as i1.a0_2?) == current) holder.active = null
            }

            11 -> (s1 as o8.j_2).Q.j.f(s2 as ie.l)
            12 -> {
                // Each entry in the list is passed in turn, and an empty list does nothing.
                for (entry in (s1 as State<List<o8.j_2>>).value) {
                    (s2 as p8.i_2).b().c(entry)
                }
            }

            13 -> (s1 as LifecycleOwner).lifecycle.removeObserver(s2 as LifecycleObserver)
            14 -> (s1 as ObservableSource).removeObserver(s2 as StateSetter)
            15 -> (s1 as LifecycleOwner).lifecycle.removeObserver(s2 as LifecycleObserver)
            16 -> (s1 as Context).applicationContext.unregisterComponentCallbacks(s2 as ComponentCallbacks)
            17 -> (s1 as Context).applicationContext.unregisterComponentCallbacks(s2 as ComponentCallbacks)
            18 -> (s1 as y.g0_2).a.m(s2 as y.e0_2)
            19 -> (s1 as y.r1).j.remove(s2 as y.r1)
            20 -> {
                val registry = s1 as y.r1
                val entry = s2 as y.n1_2
                val value = entry.b.value as y.m1_2?
                if (value != null) {
                    registry.i.remove(value.f)
                }
            }

            21 -> (s1 as y.r1).i.remove(s2 as y.q1_2)
            // The stored callback runs first, and then the job is cancelled with no cause.
            22 -> {
                (s1 as () -> Any?).invoke()
                (s2 as kotlinx.coroutines.Job).cancel(null)
            }

            // Kind 23, the cursor area's dispose, is in app.flow.CursorAreaEffect.
        }
    }
}
