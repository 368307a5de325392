/*
 * Lays out the title and URL of one history entry as a column of two single-line texts, each cut
 * with an ellipsis and drawn in textColor. The expanded flag picks between two layouts that differ
 * in padding, width and type scale.
 */
package app.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.db.entity.HistoryEntry

@Composable
fun HistoryItemContent(
    item: HistoryEntry,
    expanded: Boolean,
    textColor: Color
) {
    // Expanded form: a fixed 200dp width with 8dp start padding and the small title and body
    // styles, so long titles and URLs are cut at that width instead of filling the row.
    if (expanded) {
        Column(
            modifier = Modifier.padding(start = 8.dp, top = 10.dp, bottom = 10.dp).width(200.dp)
        ) {
            Text(
                text = item.title,
                color = textColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = item.url,
                color = textColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall
            )
        }
    } else {
        // Collapsed form: no width limit, 12dp start padding, the medium styles, and a 6dp gap
        // above the URL.
        Column(
            modifier = Modifier.padding(start = 12.dp, top = 10.dp, bottom = 10.dp)
        ) {
            Text(
                text = item.title,
                color = textColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = item.url,
                modifier = Modifier.padding(top = 6.dp),
                color = textColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
