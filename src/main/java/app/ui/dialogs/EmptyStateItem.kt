/*
 * Supplies lazy-list item content that shows the shared empty text only when the given list is
 * empty and nothing otherwise, so callers can always append it after their items.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListItemScope
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.mivodex.zeus.R

fun emptyStateContent(items: List<*>): @Composable TvLazyListItemScope.() -> Unit = {
    if (items.isEmpty()) {
        Text(
            text = stringResource(R.string.empty),
            modifier = Modifier.padding(top = 20.dp),
            color = MaterialTheme.colorScheme.k(),
            style = MaterialTheme.typography.j,
        )
    }
}

/**
 * This variant pads 16 dp on every side and applies the colour through a copy of typography i
 * instead of the color argument.
 */
fun paddedEmptyStateContent(items: List<*>): @Composable TvLazyListItemScope.() -> Unit = {
    if (items.isEmpty()) {
        Text(
            text = stringResource(R.string.empty),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.i.copy(color = MaterialTheme.colorScheme.k()),
        )
    }
}
