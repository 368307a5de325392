package app.launch

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData

/**
 * Stops a StateSetter observing its LiveData when the effect leaves composition; a null LiveData is
 * skipped. (Kind 4 of the R8-merged app.launch.DisposableAction, moved into its own class; the hub
 * hands it on.)
 */
class StateSetterRemoval(val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        // A null LiveData is skipped through the safe call rather than failing the cast.
        (first as LiveData<*>?)?.removeObserver(second as StateSetter)
    }
}
