package app.feedback

/**
 * Choosing an entry of an action menu: runs the entry's action, then closes the menu. (Body of the
 * merged app.connectivity.ConnectivityTask, kind 15, moved into its own class; ConnectivityTask
 * hands that kind on to it.)
 */
class MenuItemAction(private val item: ButtonData, private val onDismiss: () -> Any?) : () -> Any? {
    override fun invoke(): Any? {
        item.onClick.invoke()
        onDismiss.invoke()
        return Unit
    }
}
