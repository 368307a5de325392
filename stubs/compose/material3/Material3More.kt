// Stand-in for more of androidx.compose.material3 in its plain form (beside Material3.kt): text
// fields record their value and run their label, and a click on them focuses them for typed keys
// (Enter runs their IME action's keyboard action);
// RadioButton, Switch and Checkbox are clickable nodes; Slider records nothing and runs its thumb
// and track; ModalBottomSheet runs its content; the defaults objects answer plain values, since
// nothing is drawn.
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Ui
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = staticCompositionLocalOf { TextStyle.Default }

fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: Any? = null,
    label: (() -> Unit)? = null,
    placeholder: (() -> Unit)? = null,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    prefix: (() -> Unit)? = null,
    suffix: (() -> Unit)? = null,
    supportingText: (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: Any? = null,
    keyboardOptions: Any? = null,
    keyboardActions: Any? = null,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: Any? = null,
    shape: Any? = null,
    colors: Any? = null,
) {
    val c = Composer.current()
    c.startGroupInternal(onValueChange.javaClass.name.hashCode(), null)
    // A click (on its label or value) focuses the field, which then takes typed keys; Enter runs
    // the keyboard action of its IME action (Done's for the default one).
    val focus = remember { FocusRequester() }
    val actions = keyboardActions as? androidx.compose.foundation.text.KeyboardActions
    val action = when ((keyboardOptions as? androidx.compose.foundation.text.KeyboardOptions)?.imeAction) {
        androidx.compose.ui.text.input.ImeAction.Search -> actions?.onSearch
        androidx.compose.ui.text.input.ImeAction.Go -> actions?.onGo
        androidx.compose.ui.text.input.ImeAction.Send -> actions?.onSend
        else -> actions?.onDone
    }
    val scope = object : androidx.compose.foundation.text.KeyboardActionScope {
        override fun defaultKeyboardAction(imeAction: androidx.compose.ui.text.input.ImeAction) {}
    }
    @Suppress("UNCHECKED_CAST")
    val keys = uo.typedKeys(modifier, focus, value, onValueChange as (Any?) -> Any?, action?.let { a -> { _: Any? -> a(scope) } })
    Ui.node(c, 1714, keys, { focus.requestFocus() }, { label?.invoke(); Ui.text(c, value) }, null)
    c.endGroupInternal()
}

fun RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
) = clickNode(23, modifier, onClick, enabled, null, null)

fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
) = clickNode(24, modifier, onCheckedChange?.let { { it(!checked) } }, enabled, thumbContent, null)

fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
) = clickNode(25, modifier, onCheckedChange?.let { { it(!checked) } }, enabled, null, null)

class SliderColors(val thumbColor: Color, val activeTrackColor: Color, val inactiveTrackColor: Color)

class SliderState(val value: Float, val valueRange: ClosedFloatingPointRange<Float>)

object SliderDefaults {
    fun colors(
        thumbColor: Color = Color.White,
        activeTrackColor: Color = Color.White,
        activeTickColor: Color = Color.White,
        inactiveTrackColor: Color = Color.Gray,
        inactiveTickColor: Color = Color.Gray,
        disabledThumbColor: Color = thumbColor,
        disabledActiveTrackColor: Color = activeTrackColor,
        disabledActiveTickColor: Color = activeTickColor,
        disabledInactiveTrackColor: Color = inactiveTrackColor,
        disabledInactiveTickColor: Color = inactiveTickColor,
    ) = SliderColors(thumbColor, activeTrackColor, inactiveTrackColor)

    fun Thumb(interactionSource: Any?, modifier: Modifier = Modifier, colors: SliderColors? = null, enabled: Boolean = true, thumbSize: Any? = null) {}

    fun Track(sliderState: SliderState, modifier: Modifier = Modifier, colors: SliderColors? = null, enabled: Boolean = true) {}
}

/** Slider: the value moves through the calls the screen makes; thumb and track run once. */
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onValueChangeFinished: (() -> Unit)? = null,
    colors: SliderColors? = null,
    interactionSource: Any? = null,
    steps: Int = 0,
    thumb: (SliderState) -> Unit = {},
    track: (SliderState) -> Unit = {},
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
) {
    val state = SliderState(value, valueRange)
    Ui.node(Composer.current(), 25, modifier, null, null, null)
    thumb(state)
    track(state)
}

object TextFieldDefaults {
    fun colors(focusedContainerColor: Color = Color.Transparent, unfocusedContainerColor: Color = Color.Transparent,
               focusedIndicatorColor: Color = Color.Transparent, unfocusedIndicatorColor: Color = Color.Transparent,
               disabledIndicatorColor: Color = Color.Transparent): Any? = null
}

enum class SnackbarDuration { Short, Long, Indefinite }

fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: Any? = null,
    sheetMaxWidth: Any? = null,
    shape: Any? = null,
    containerColor: Color = Color.Black,
    contentColor: Color = Color.White,
    tonalElevation: Any? = null,
    scrimColor: Color = Color.Transparent,
    dragHandle: (() -> Unit)? = null,
    content: ColumnScope.() -> Unit,
) = clickNode(content.javaClass.name.hashCode(), modifier, null, true, content, g0.ScopeInstance)
