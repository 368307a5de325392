package buttons

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.ui.LocalContentColor

/**
 * The app's dialog buttons (written from their callers: the dialogs' Cancel/OK/Open rows, which
 * R8 calls ur.b_2.a).
 */
object DialogButtons {

    /**
     * A dialog button in the lowered form its callers use: (text, onClick, modifier, requestFocus,
     * enabled, icon, width, color, eighth, composer, changed, defaults). The icon, when given, comes
     * before the label, both in [color]; with requestFocus the button takes the focus when it is
     * first shown (the callers set it on the button a dialog opens on). Defaults bits: 2 modifier,
     * 3 requestFocus (false), 4 enabled (true), 5 icon, 6 width (the label's own), 7 color. No
     * caller sets eighth (always null with its bit on), so it is not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun button(
        text: String,
        onClick: () -> Any?,
        modifier: v1.p_2?,
        requestFocus: Boolean,
        enabled: Boolean,
        icon: i2.f_2?,
        width: Dp?,
        color: Long,
        eighth: Any?,
        composer: i1.r_2,
        changed: Int,
        defaults: Int,
    ) {
        composer.d0(1405032561)
        val focus = if (defaults and 8 != 0) false else requestFocus
        val isEnabled = if (defaults and 16 != 0) true else enabled
        val image = if (defaults and 32 != 0) null else icon
        val tint = if (defaults and 128 != 0 || color == 0L) null else Color(color)
        var buttonModifier: Modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
        if (defaults and 64 == 0 && width != null) {
            buttonModifier = buttonModifier.width(width)
        }
        val focusRequester = remember { FocusRequester() }
        if (focus) {
            buttonModifier = buttonModifier.focusRequester(focusRequester)
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
        }
        Button(onClick = { onClick() }, modifier = buttonModifier, enabled = isEnabled) {
            if (image != null) {
                Icon(image, null, tint = tint ?: LocalContentColor.current)
                Spacer(Modifier.width(8.dp))
            }
            Text(text, color = tint ?: Color.Unspecified)
        }
        composer.t()
    }
}
