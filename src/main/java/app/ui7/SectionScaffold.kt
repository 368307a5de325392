package app.ui7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import androidx.tv.material3.IconButton as HeaderIconButton
import tv.pivot.TvPivotOffsets as PivotFlingBehavior

// The titled list and its header that the app screens share (TitledSection, SectionHeader),
// moved out of app/ui7/AppScreens.kt so each screen reaches only what it uses.

@Composable
fun TitledSection(
    modifier: Modifier = Modifier,
    title: String,
    trailing: @Composable () -> Unit = {},
    onClick: (() -> Unit)?,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyListScope.() -> Unit,
) {
    // All lists on these screens use this same fling behavior.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        flingBehavior = PivotFlingBehavior(2, 0.5f),
    ) {
        // The header is the first list item, so it scrolls away with the content.
        item { SectionHeader(title, onClick, trailing) }
        content()
    }
}

@Composable
fun SectionHeader(
    title: String, onClick: (() -> Unit)?, trailing: @Composable () -> Unit = {}
) {
    Row(
        modifier = Modifier.padding(bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A back arrow appears only when a click handler is given. The arrow has no content
        // description.
        if (onClick != null) {
            HeaderIconButton(
                modifier = Modifier.padding(end = 8.dp),
                onClick = onClick,
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }

        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge,
        )

        // The spacer pushes the trailing content to the far end of the row.
        Spacer(Modifier.weight(1f))

        trailing()
    }
}
