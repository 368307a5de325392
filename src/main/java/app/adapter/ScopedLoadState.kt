package app.adapter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A value loaded once on the IO dispatcher of [scope]: [state] holds [INITIAL] until [load]
 * returns, then what it returned.
 * (Body of the merged app.adapter.TaggedWrapper, kind 2, moved into its own class.)
 */
class ScopedLoadState(scope: CoroutineScope, load: suspend () -> Any?) {
    /** The state starts at INITIAL, and loading is launched on the IO dispatcher. */
    val state: MutableState<Any?> = mutableStateOf(INITIAL)

    init {
        scope.launch(Dispatchers.IO) { state.value = load() }
    }

    companion object {
        /** What [state] holds before the load has returned. */
        @JvmField val INITIAL = Any()
    }
}
