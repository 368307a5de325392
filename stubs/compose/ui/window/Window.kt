// Stand-in for androidx.compose.ui.window: a Dialog or Popup composes its content in place, so
// what it shows is recorded with the rest of the screen; a Dialog's items are recorded one layer up
// (the window above the screen, which alone takes clicks while it is shown, and Back first).
package androidx.compose.ui.window

import androidx.compose.runtime.Composer

enum class SecureFlagPolicy { Inherit, SecureOn, SecureOff }

class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val usePlatformDefaultWidth: Boolean = true,
    val decorFitsSystemWindows: Boolean = true,
)

class PopupProperties(
    val focusable: Boolean = false,
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
)

interface PopupPositionProvider {
    fun calculatePosition(
        anchorBounds: androidx.compose.ui.unit.IntRect,
        windowSize: androidx.compose.ui.unit.IntSize,
        layoutDirection: androidx.compose.ui.unit.LayoutDirection,
        popupContentSize: androidx.compose.ui.unit.IntSize,
    ): androidx.compose.ui.unit.IntOffset
}

interface DialogWindowProvider {
    val window: android.view.Window
}

fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: () -> Unit) {
    val c = Composer.current()
    c.startGroupInternal(content.javaClass.name.hashCode(), null)
    c.dialogLayer++
    // Its window: the keys of a focus within it go no further out than this node.
    try {
        // The dialog's window takes Back first.
        androidx.activity.compose.BackHandler(properties.dismissOnBackPress, onDismissRequest)
        androidx.compose.runtime.Ui.node(c, 0, androidx.compose.ui.ValueElement("dialogWindow", true), null, content, null)
    }
    finally { c.dialogLayer-- }
    c.endGroupInternal()
}

fun Popup(
    alignment: Any? = null,
    offset: Any? = null,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: () -> Unit,
) {
    val c = Composer.current()
    c.startGroupInternal(content.javaClass.name.hashCode(), null)
    content()
    c.endGroupInternal()
}

fun Popup(
    popupPositionProvider: PopupPositionProvider,
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: () -> Unit,
) {
    val c = Composer.current()
    c.startGroupInternal(content.javaClass.name.hashCode(), null)
    content()
    c.endGroupInternal()
}
