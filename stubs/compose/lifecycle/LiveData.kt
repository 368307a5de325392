// Stand-in for androidx.compose.runtime.livedata: observeAsState, a state of the LiveData's latest
// value, observed while the call stays in the composition.
package androidx.compose.runtime.livedata

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.group
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

fun <T> LiveData<T>.observeAsState(): State<T?> = Composer.current().group(-1201) {
    val owner = LocalLifecycleOwner.current
    val state = remember { mutableStateOf(if (isInitialized) value else null) }
    DisposableEffect(this@observeAsState, owner) {
        val observer = Observer<T> { state.value = it }
        observe(owner, observer)
        onDispose { removeObserver(observer) }
    }
    state
}
