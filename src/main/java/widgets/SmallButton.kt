package widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.tv.material3.Button
import androidx.tv.material3.Icon
import androidx.tv.material3.Text

/**
 * A small button: its icon, then its label, inside the given padding. (Written from its caller,
 * the browser's debug panel, which opens the page's host config with it.)
 */
@Composable
fun SmallButton(
    modifier: Modifier,
    onClick: () -> Unit,
    contentPadding: PaddingValues,
    text: String,
    icon: ImageVector,
) {
    Button(onClick = onClick, modifier = modifier, contentPadding = contentPadding) {
        Icon(icon, contentDescription = null)
        Text(text)
    }
}
