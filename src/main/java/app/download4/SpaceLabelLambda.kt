package app.download4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util.NumericUtils

internal fun spaceLabelLambda(
    freeSpace: Long,
    selectedVariant: VariantInfo?,
    textColor: Color,
    hasEnoughSpace: Boolean
): @Composable () -> Unit = {
    val details = mutableListOf<String>()

    // 1. Free Space
    if (freeSpace > 0) {
        // Zero or negative free space adds nothing, which leaves the label text empty.
        details.add(NumericUtils.format(freeSpace))
    }

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The replace drops a separator that comes right before a line break.
        Text(
            text = details.joinToString(" | ").replace(" | \n", "\n"),
            color = textColor
        )
        // This warning depends only on hasEnoughSpace, so it can appear even when no free space is
        // shown.
        if (!hasEnoughSpace) {
            Text(
                text = "(Not enough space)",
                modifier = Modifier.padding(start = 8.dp),
                color = Color(0xFFFF4141),
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}
