package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * The video player's dialogs (recommendations, download, source URL, settings, tracks): [content]
 * in a dark rounded panel [width] dp wide over the player; a Back press or an outside click calls
 * [onDismissRequest].
 */
@Composable
fun PlayerDialog(onDismissRequest: () -> Unit, width: Int, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest) {
        Box(modifier = Modifier.width(width.dp).background(Color(0xE6202124), RoundedCornerShape(12.dp))) {
            content()
        }
    }
}
