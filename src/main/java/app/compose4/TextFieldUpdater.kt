/*
 * Callback for a native text field. For kind 0, it syncs the edit text inside a TextInputLayout
 * with text; for any other kind, it stores the focus flag from a focus event.
 */
package app.compose4

import app.core.Logger2
import adblock.LogUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import i1.a1
import app.core2.LogState

class TextFieldUpdater(
    val text: String,
    val focusState: a1<Any?>,
    val kind: Int
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val editText0 = p1 as TextInputLayout
                LogState.INSTANCE
                Logger2.d("NativeTvTextField", "AndroidView update: value: $text", null)

                // editText is null when the layout has no edit text child, and then nothing is
                // done.
                val editText = editText0.editText
                if (editText != null) {
                    if (focusState.value != editText) {
                        // Despite its name, focusState here holds the TextInputEditText itself.
                        focusState.value = editText as TextInputEditText
                    }
                    // Update text only if it's different to avoid cursor jumps
                    if (editText.text?.toString() ?: "" != text) {
                        LogUtils.logConcat("AndroidView update: text: ", text, "NativeTvTextField", null)
                        editText.setText(text)
                        editText.setSelection(text.length) // Keep cursor at the end after programmatic text update
                    }
                }
            }
            else -> {
                val y = p1 as a2.z_2

                LogState.INSTANCE
                Logger2.d("ZTvTextField", "($text) onFocusChanged: ${y.a()}", null)

                // Stores the flag from y.a(), the value the line above logs.
                focusState.value = y.a()
            }
        }
        return Unit
    }
}
