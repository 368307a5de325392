/*
 * Draws the edit-style icon on an add-shortcut tile, centred within the caller's Box and sized
 * from the tile's iconSize.
 */
package app.tv.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import app.edit.EditIcon

class AddShortcutIcon(
    private val iconSize: Float,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        with(scope) {
            Icon(
                imageVector = EditIcon.vector(),
                contentDescription = "Add",
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.Center)
                    .size((iconSize / 3).dp)
            )
        }
    }
}
