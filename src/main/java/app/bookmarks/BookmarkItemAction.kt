package app.bookmarks

/**
 * A bookmark row's click: hands the row's bookmark to [onBookmarkClick] (the screen's open
 * callback). (Written from its caller, BookmarkRowContent, which builds it as kind 0.)
 */
class BookmarkItemAction(
    val onBookmarkClick: (Any?) -> Any?,
    val bookmark: Any?,
    val kind: Int,
) : kp.a_2 {
    override fun invoke(): Any? {
        onBookmarkClick(bookmark)
        return Unit
    }
}
