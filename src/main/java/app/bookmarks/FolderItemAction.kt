package app.bookmarks

/**
 * A folder row's click: hands the row's folder (with its bookmarks) to [onItemClick].
 * (Written from its caller, FolderRowContent, which builds it as kind 0; the bookmarks screen's
 * onItemClicked it wraps takes that FolderWithBookmarks, as FolderSelectionSync does.)
 */
class FolderItemAction(
    val onItemClick: (Any?) -> Any?,
    val item: Any?,
    val kind: Int,
) : kp.a_2 {
    override fun invoke(): Any? {
        onItemClick(item)
        return Unit
    }
}
