package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.bookmarks.BookmarksHeaderActions
import app.ui7.SectionHeader

/**
 * A bookmark folder screen's header item (scope, composer, changed): the folder's title with the
 * bookmarks header actions at its end, "New bookmark" (opens the screen's dialog through state)
 * and the icon button that runs onAction. (Written from its caller, app.bookmarks.
 * FolderBookmarksContent, which builds it as kind 1 with the folder's title, its goBack and its
 * dialog flag; it is the bookmarks screen's header, BookmarksHeaderContent, with the folder's title
 * in place of the screen's.)
 */
class HeaderContent(
    private val title: String,
    private val onAction: () -> Any?,
    private val state: MutableState<*>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val actions = q1.c_2.e(
                -1401531066, BookmarksHeaderActions({ onAction() }, state as MutableState<Boolean>), composer
            )
            SectionHeader(title, null) { actions.invoke(null, composer, 0) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
