package app.remote.dispatch

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.relay.EventBridge
import app.remote.sync.TextFieldSyncCoroutine
import com.garralia.remote.events.RemoteEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A text field's layer for the phone's keyboard (written from its caller, the text field's remote
 * sync, and the coroutine it runs): while the field is in the composition, the phone's text, keyboard
 * actions and keys reach it through TextFieldSyncCoroutine, which acts only while [focused]. Showing
 * the keyboard sends the field's state again ([sendState]); Back tells the phone the keyboard is
 * gone ([sendHidden]).
 */
class KeyLayerEffect(
    private val bridge: EventBridge,
    private val scope: CoroutineScope,
    private val focused: MutableState<Boolean>,
    private val onValueChange: (String) -> Unit,
    private val keyboard: SoftwareKeyboardController?,
    private val sendState: () -> Any?,
    private val view: View,
    private val focusedAt: MutableLongState,
    private val tag: String?,
    private val focusManager: FocusManager,
    private val sendHidden: () -> Any?,
) : (DisposableEffectScope) -> DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val sync = TextFieldSyncCoroutine(
            focused as i1.p2_2<*>, onValueChange as (Any?) -> Any?, keyboard as app.coroutines2.o2_2?, sendState, view,
            focusedAt as i1.g1_2, tag, focusManager as a2.j_2, sendHidden, null,
        ) as suspend (RemoteEvent) -> Unit
        val job = bridge.events.onEach(sync).launchIn(scope)
        return effectScope.onDispose { job.cancel() }
    }
}
