// Stand-in for androidx.lifecycle.compose and compose-runtime-livedata: LocalLifecycleOwner is the
// host's activity; LifecycleEventEffect runs its block on each given event of that lifecycle;
// observeAsState is a state of a LiveData's latest value while in the composition.
package androidx.lifecycle.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.group
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = staticCompositionLocalOf {
    var c: Context? = Composer.current().consume(AndroidCompositionLocals_androidKt.b)
    while (c != null && c !is LifecycleOwner) c = (c as? ContextWrapper)?.baseContext
    c as? LifecycleOwner ?: error("LocalLifecycleOwner not present")
}

/** event: a Lifecycle.Event, or its R8 copy, matched by name */
fun LifecycleEventEffect(event: Any, lifecycleOwner: LifecycleOwner? = null, onEvent: () -> Unit) =
    Composer.current().group(-1200, event.toString()) {
        val owner = lifecycleOwner ?: LocalLifecycleOwner.current
        val currentOnEvent = rememberUpdatedState(onEvent)
        DisposableEffect(owner) {
            val observer = LifecycleEventObserver { _, e: Lifecycle.Event -> if (e.name == event.toString()) currentOnEvent.value() }
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
    }
