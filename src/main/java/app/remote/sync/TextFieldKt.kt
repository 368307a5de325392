/*
 * Builds a search text field whose focus, text and key handling run through the app's event
 * bridge. It remembers helper tasks built on that bridge. It then starts one LaunchedEffect that
 * reacts to focus changes, another that reacts to text changes, and a DisposableEffect for the key
 * layer. The focused state is passed to all three effects. Each helper is remembered with keys, so
 * it is rebuilt only when its inputs change.
 */
package app.remote.sync

import app.ui.content.FocusEffectBlock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import app.async.TextFieldSyncLogTask
import app.bookmarks.NavigationAction
import app.dispatch5.KeyboardHiddenTask
import app.main.getAppModule
import kotlinx.coroutines.CoroutineScope
import app.remote.dispatch.KeyLayerEffect

@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    imeAction: Int,
    placeholder: String?,
    focused: MutableState<Boolean>
) {
    val context = LocalView.current
    val eventBridge = getAppModule().eventBridge.value
    val coroutineScope = rememberCoroutineScope()
    // Not keyed, so one timestamp state survives recompositions and is shared by the focus and key
    // layer effects.
    val timestamp = remember { mutableLongStateOf(0L) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val dispatchTask = remember(eventBridge) { KeyboardHiddenTask(eventBridge) }

    // Because value is a key, every typed character builds a new NavigationAction, and the focus,
    // text and key layer helpers keyed on it are rebuilt too.
    val suspendTask = remember(eventBridge, focused, imeAction, value, placeholder) {
        NavigationAction(eventBridge, focused as i1.p2_2<*>, imeAction, value, placeholder)
    }

    // Reacts to focus changes of the field
    val focusEffect = remember(focused, suspendTask, dispatchTask) {
        FocusEffectBlock(focused, timestamp, suspendTask, dispatchTask, null, 12)
    }
    // Keyed only on focused.value, so it restarts when focus flips; a newly remembered focusEffect
    // is used only from the next restart.
    LaunchedEffect(focused.value, focusEffect)

    // Reacts to changes of the entered text
    val valueEffect = remember(value, focused, suspendTask) {
        TextFieldSyncLogTask(value, focused, suspendTask)
    }
    // Restarts on each change of value, and valueEffect is rebuilt on the same change, so each run
    // sees the current text.
    LaunchedEffect(value, valueEffect as suspend CoroutineScope.() -> Unit)

    // timestamp is passed but is not a key, because it is one stable state object; value reaches
    // this effect only through suspendTask.
    val keyLayerEffect = remember(
        eventBridge,
        focused,
        onValueChange,
        keyboardController,
        suspendTask,
        context,
        placeholder,
        focusManager,
        dispatchTask,
        coroutineScope
    ) {
        KeyLayerEffect(
            eventBridge,
            coroutineScope,
            focused,
            onValueChange,
            keyboardController,
            suspendTask,
            context,
            timestamp,
            placeholder,
            focusManager,
            dispatchTask
        )
    }
    // Keyed on keyLayerEffect, so this disposes the previous run and starts again whenever a new
    // keyLayerEffect instance is remembered, and disposes when the field leaves composition.
    DisposableEffect(keyLayerEffect, keyLayerEffect)
}
