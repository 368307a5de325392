/*
 * Builds the Android view for a native text field: a TextInputLayout that holds one
 * TextInputEditText. Colors come from value, IME action and input type come from options, and
 * focus and keyboard handling go to FocusChangeListener. The edit text is also published through
 * textState, and each text change goes to onValueChange.
 */
package app.compose4

import app.core.Logger2
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import c2.k0_2
import com.mivodex.zeus.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import i1.a1
import app.core2.LogState
import app.download3.KeyboardInputTypes

/**
 * value supplies every color through k0_2.C, and scope is passed on to FocusChangeListener for
 * showing the keyboard.
 */
class TextFieldFactory(

    val value: f1.d5_2,
    val hintText: String?,
    val textState: a1<TextInputEditText?>,
    val text: String,
    val placeholder: String,
    val options: o0.o0_2,
    val singleLine: Boolean,
    val maxLines: Int,
    val focusable: Boolean,
    val focusedState: a1<Boolean>,
    val context: Context,
    val scope: fs.a0_2,
    val onValueChange: (String) -> Unit,
    val editorAction: o0.n0_2
): (Context) -> View {
    override fun invoke(ctx: Context): View {
        LogState.INSTANCE
        Logger2.d("NativeTvTextField", "AndroidView factory: creating TextInputLayout and EditText", null)

        val density = ctx.resources.displayMetrics.density

        // Color states for the hint text of the TextInputLayout
        val textInputLayoutStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(
                k0_2.C(value.x),  // Focused color
                k0_2.C(value.y),  // Unfocused color
                k0_2.C(value.n) // Disabled color
            )
        )

        // The layout itself is not focusable, and with FOCUS_AFTER_DESCENDANTS the edit text gets
        // focus first.
        val textInputLayout = TextInputLayout(ctx, null).apply {
            boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            isFocusable = false
            isFocusableInTouchMode = false

            // With a hint, the layout gets 16 px of top padding and a floating hint colored by
            // state; without one, its padding is zero and the hint is turned off.
            hintText?.let { _hintText ->
                setPadding(0, 16, 0, 0)
                hint = _hintText // Set the hint text
                defaultHintTextColor = textInputLayoutStateList
            } ?: run {
                setPadding(0, 0, 0, 0)
                isHintEnabled = false
            }
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Cursor color, only applied on API 29+
            if (Build.VERSION.SDK_INT >= 29) {
                this.cursorColor = ColorStateList.valueOf(k0_2.C(value.i))
            }

        }

        val editText = TextInputEditText(ctx, null, R.style.Widget_Material3_TextInputEditText_FilledBox).apply {
            // Published as soon as it is created, so callers can reach the edit text before this
            // method returns.
            textState.value = this
            setText(this@TextFieldFactory.text)
            // Puts the cursor after the initial text.
            setSelection(this@TextFieldFactory.text.length)
            textSize = 16.0f

            // The top padding is smaller with a hint because the layout already adds 16 px above
            // it.
            setPadding(16, if (hintText != null) 4 else 16, 16, 8)
            includeFontPadding = false
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            hint = placeholder
            setTextColor(k0_2.C(value.a))
            inputType = KeyboardInputTypes.toInputType(options)
            // Maps the keyboard options' IME action code to the EditorInfo action
            imeOptions = when (options.d) {
                2 -> EditorInfo.IME_ACTION_GO
                3 -> EditorInfo.IME_ACTION_SEARCH
                4 -> EditorInfo.IME_ACTION_SEND
                6 -> EditorInfo.IME_ACTION_NEXT
                5 -> EditorInfo.IME_ACTION_PREVIOUS
                7 -> EditorInfo.IME_ACTION_DONE
                // Codes 0 and 1 leave the action unspecified, and any code not listed, such as 8,
                // falls back to DONE.
                1, 0 -> EditorInfo.IME_ACTION_UNSPECIFIED
                else -> EditorInfo.IME_ACTION_DONE
            }
            if (singleLine) {
                isSingleLine = true
            } else {
                isSingleLine = false
                setHorizontallyScrolling(false)
                // Recomputes the input type with the multi-line flag, replacing the value set
                // above; setHorizontallyScrolling(false) lets the lines wrap, and maxLines is
                // applied only in this branch.
                inputType = KeyboardInputTypes.toInputType(options) or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                setMaxLines(this@TextFieldFactory.maxLines)
            }

            isFocusable = true
            isFocusableInTouchMode = true

            // The placeholder uses value.b when disabled and value.a, the same as the text color,
            // when enabled.
            val hintTextColorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    k0_2.C(value.b),  // Disabled color
                    k0_2.C(value.a) // Enabled color
                )
            )
            setHintTextColor(hintTextColorStateList)

            // Uses the factory's context, not the ctx argument, to get the input method manager.
            onFocusChangeListener = FocusChangeListener(this, focusedState, this@TextFieldFactory.context, options, scope)
            // Here focusable only causes a log line; this code requests no focus.
            if (this@TextFieldFactory.focusable) {
                Logger2.d("NativeTvTextField", "Factory: autofocus is true. LaunchedEffect will handle.", null)
            }

            // Forwards text changes to onValueChange
            addTextChangedListener(TextChangeWatcher(onValueChange))

            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setOnEditorActionListener(EditorActionListener(editorAction, ImeActionScope()))
        }
        // The layout, not the edit text, is returned, so later updates receive a TextInputLayout.
        textInputLayout.addView(editText)
        return textInputLayout
    }
}
