package app.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.ListItem
import androidx.tv.material3.Text
import ui.BaseDialog

/**
 * A menu of actions in the app's dialog frame: one list item per entry of [items], its icon before
 * its text; choosing one runs its action and closes the menu through [onDismiss] (MenuItemAction).
 * [dimAmount] dims what lies behind the menu. (Written from its caller, the videos screen's menu.)
 */
@Composable
fun ActionMenu(items: List<ButtonData>, dimAmount: Float, onDismiss: () -> Any?) {
    BaseDialog({ onDismiss() }, 400.dp, dimAmount) {
        Column {
            for (item in items) {
                ListItem(
                    selected = false,
                    onClick = { MenuItemAction(item, onDismiss).invoke() },
                    headlineContent = { Text(item.text) },
                    leadingContent = { Icon(item.icon, null) },
                )
            }
        }
    }
}
