package app.ui7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.ui.components.OptionRow

// A titled option row of the app's menus, moved out of app/ui7/AppScreens.kt so its callers (the
// browser menu's entries, through AppScreens) do not wait on the other screens there.

@Composable
fun OptionItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    title: String,
    icon: ImageVector?,
    trailing: ImageVector? = Icons.AutoMirrored.Filled.KeyboardArrowRight,
    onClick: () -> Unit,
) {
    // Items are unselected unless enabled is passed as true.
    OptionRow(
        onClick = onClick,
        selected = enabled,
        headlineContent = { Text(text = title) },
        modifier = modifier,
        leadingContent = {
            if (icon != null) {
                Icon(imageVector = icon, contentDescription = title)
            }
        },
        trailingContent = {
            if (trailing != null) {
                Icon(imageVector = trailing, contentDescription = null)
            }
        },
    )
}
