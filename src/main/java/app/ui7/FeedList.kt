package app.ui7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.permissions.PermissionState
import permissions.rememberPermissionRequest

// An option row that first asks for the permissions in list, moved out of app/ui7/AppScreens.kt
// so its caller (the browser menu's downloads entry, which passes the storage permissions) does
// not wait on the other screens there. The list's action state is the permission request.

@Composable
fun FeedList(
    list: List<String>,
    modifier: Modifier = Modifier,
    title: String,
    icon: ImageVector?,
    trailing: ImageVector? = Icons.AutoMirrored.Filled.KeyboardArrowRight,
    onClick: () -> Unit,
) {
    // The list is used only to build the action state; a click goes through it (perform() below).
    val listState = rememberPermissionRequest(list)
    OptionItem(
        onClick = {
            // perform(): the click's action runs once every permission is granted; until then
            // the click asks for those still missing.
            val missing = listState.statusFlow.value as List<*>
            if (missing.isEmpty()) {
                onClick()
            } else {
                listState.listener?.u(missing.map { (it as PermissionState).permission }.toTypedArray())
            }
        },
        title = title,
        trailing = trailing,
        icon = icon,
        modifier = modifier,
        enabled = false
    )
}
