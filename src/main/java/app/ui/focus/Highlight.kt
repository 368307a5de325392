package app.ui.focus

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The focus highlight of a row of items (the downloads screen's tab row, the download dialog's
// option selector, which R8 calls as ia.z_2.B and ia.z_2.e). Written from its callers.

/** Whether the highlight is shown, kept for the caller's composition. */
@Composable
fun rememberHighlightStyle(enabled: Boolean): State<Boolean> = remember { mutableStateOf(enabled) }

/** While [enabled] and the element or one of its children has focus, a white rounded border. */
fun Modifier.highlight(enabled: Boolean): Modifier = composed {
    var focused by remember { mutableStateOf(false) }
    val tracked = onFocusChanged { focused = it.hasFocus }
    if (enabled && focused) tracked.border(2.dp, Color.White, RoundedCornerShape(8.dp)) else tracked
}
