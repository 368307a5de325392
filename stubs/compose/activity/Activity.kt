// Stand-in for androidx.activity.compose: setContent puts a ComposeView running the content in the
// activity; BackHandler registers an OnBackPressedCallback with the activity's dispatcher while
// it is in the composition, enabled as the latest run says (a dialog's before the screen's).
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.group
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext

fun ComponentActivity.setContent(parent: androidx.compose.runtime.CompositionContext? = null, content: () -> Unit) {
    val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
    val view = existing ?: ComposeView(this)
    view.setParentCompositionContext(parent)
    view.setContent(content)
    if (existing == null) setContentView(view)
}

object LocalOnBackPressedDispatcherOwner {
    /** The dispatcher owner of the host: its activity. */
    val current: OnBackPressedDispatcherOwner?
        get() {
            var c: Context? = LocalContext.current
            while (c != null) {
                if (c is OnBackPressedDispatcherOwner) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            return null
        }
}

/** The Back callbacks of the dialogs shown, with their dispatchers. */
private val dialogCallbacks = java.util.concurrent.ConcurrentHashMap<OnBackPressedCallback, androidx.activity.OnBackPressedDispatcher>()

fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) = Composer.current().group(onBack) {
    val inDialog = Composer.current().dialogLayer > 0
    val currentOnBack = rememberUpdatedState(onBack)
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() = currentOnBack.value()
        }
    }
    callback.isEnabled = enabled
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(callback)
        // A dialog is a window over the screen and takes Back first: a screen's handler added
        // later goes under the dialogs' handlers.
        if (inDialog) dispatcher?.let { dialogCallbacks[callback] = it }
        else for ((d, owner) in dialogCallbacks) if (owner === dispatcher) { d.remove(); owner.addCallback(d) }
        onDispose { callback.remove(); dialogCallbacks.remove(callback) }
    }
}
