package app.sections

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * A list section's heading: its icon, then its title, in a row under the given modifier. Written
 * from its caller, the bookmarks screen's favorites heading (app.bookmarks.FavoritesHeaderContent,
 * lowered form header(modifier, icon, title, composer, changed, defaults)); the row, title padding,
 * colour and style are app.ui7.SectionHeader's, with the icon in place of its back arrow.
 */
object SectionHeader {
    @JvmStatic
    fun header(modifier: Modifier, icon: ImageVector, title: String, composer: i1.r_2, changed: Int, defaults: Int) =
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = icon, contentDescription = null)
            Text(
                text = title,
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge,
            )
        }
}
