package app.ui.content

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import app.core.Logger2
import kotlinx.coroutines.CoroutineScope

/**
 * A text field's focus as the phone sees it (kind 12 of the merged BrowserTaskLambda, moved out):
 * run as the field's focus changes, it notes when the field gained the focus ([focusedAt]) and
 * runs [onFocused], or [onUnfocused] once it lost it.
 */
class FocusEffectBlock(
    private val focused: State<Boolean>,
    private val focusedAt: MutableLongState,
    private val onFocused: () -> Any?,
    private val onUnfocused: () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    /** As the text field's effect builds it: the continuation and R8's kind (12) are unused. */
    constructor(focused: State<Boolean>, focusedAt: MutableLongState, onFocused: () -> Any?, onUnfocused: () -> Any?, completion: Any?, kind: Int) :
        this(focused, focusedAt, onFocused, onUnfocused)

    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        Logger2.d("TextFieldSync", "focused: " + focused, null)
        // The timestamp is set before the focused callback runs.
        if (focused.value) {
            focusedAt.longValue = System.currentTimeMillis()
        }
        if (focused.value) {
            onFocused()
        } else {
            onUnfocused()
        }
    }
}
