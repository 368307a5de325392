/*
 * Ties one runner's lifetime to the owner's started state. On ON_START the factory builds a runner
 * from source and stores it in the shared ref. On ON_STOP that runner is run and cleared. All
 * other events are ignored.
 */
package lifecycle.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.events.Callback2
import app.launch.ActionRunner
import kotlin.jvm.internal.Ref

class OwnerScopedObserver(
  @JvmField val source: KeyboardActionType,
  @JvmField val disposableRef: Ref.ObjectRef<ActionRunner?>,
  @JvmField val factory: Callback2,
) : LifecycleEventObserver {
  override fun onStateChanged(
    owner: LifecycleOwner,
    event: Lifecycle.Event
  ) {
    when (event) {
      Lifecycle.Event.ON_START -> {
        disposableRef.element = factory(source)
      }

      Lifecycle.Event.ON_STOP -> {
        disposableRef.element?.run()
        // Clearing the ref means a repeated ON_STOP does nothing, because of the safe call.
        disposableRef.element = null
      }

      else -> {
      }
    }
  }
}
