/*
 * Keeps the edit text's cursor and the shared focus state in step with real focus, and shows or
 * hides the soft keyboard to match. On gaining focus, the keyboard is shown right away if the view
 * is already laid out; otherwise that waits for a layout listener.
 */
package app.compose4

import app.core.Logger2
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import i1.a1
import app.core2.LogState
import app.remoteserver.ShowSoftInputTask

class FocusChangeListener(
    val editText: TextInputEditText,
    val focusState: a1<Boolean>,
    val context: Context,
    val options: o0.o0_2,
    val scope: fs.a0_2
): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, editTextHasFocus: Boolean) {
        LogState.INSTANCE
        Logger2.d("NativeTvTextField", "TextInputEditText: onFocusChange: editTextHasFocus: $editTextHasFocus", null)

        editText.isCursorVisible = editTextHasFocus
        // The state is written only when it differs from the new focus value.
        if (focusState.value != editTextHasFocus) {
            focusState.value = editTextHasFocus
        }

        val inputMethodManager = context.getSystemService(InputMethodManager::class.java) as InputMethodManager
        if (editTextHasFocus) {
            // Soft input is shown unless the keyboard options turn it off
            if (options.e != false) {
                Logger2.d("NativeTvTextField", "EditText gained focus, showing soft input.", null)
                // v!! throws if the listener is called with a null view.
                v!!.let {
                    if (it.isLaidOut && !it.isLayoutRequested) {
                        // Shows the keyboard through ShowSoftInputTask, launched on scope.
                        fs.c0_2.C(scope, null, null, ShowSoftInputTask(it, inputMethodManager, null), 3)
                    } else {
                        // Wait for the layout pass before showing the soft input
                        it.addOnLayoutChangeListener(SoftInputLayoutListener(scope, inputMethodManager))
                    }
                }
            }
        } else {
            Logger2.d("NativeTvTextField", "EditText lost focus, hiding soft input.", null)
            // The keyboard is hidden only when the input method manager is active for this edit
            // text.
            if (inputMethodManager.isActive(editText)) {
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
    }
}
