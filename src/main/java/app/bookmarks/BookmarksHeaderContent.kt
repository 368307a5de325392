package app.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui7.SectionHeader
import com.mivodex.zeus.R

/**
 * The bookmarks screen's header item: its title (shown only when visible) with the header actions
 * (new bookmark, new folder) at its end.
 * (Body of the merged app.bookmarks.SectionContentLambda, kind 0, moved into its own class;
 * SectionContentLambda hands kind 0 on. The caller named it HeaderItemLambda. Its title row is
 * app.ui7.SectionHeader with no back arrow, as the Videos tab's header takes it; the file named it
 * sections.Accordion.)
 */
class BookmarksHeaderContent(
    val onClick: () -> Unit,
    val expanded: MutableState<Boolean>,
    val visible: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p2 is the Composer and p3 the changed bitmask; p1 is never read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = p3 as Int
        // Under mask 17, only the value 16 (nothing changed, no forced pass) lets the body
        // be skipped. skipToGroupEnd then keeps the previous output in place.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            // The section title is only shown when visible.
            val title: String
            if (visible) {
                title = p4.d_2.z(composer as i1.r_2, 748899312, R.string.bookmarks, composer, false)
            } else {
                // This empty group takes the place of the string lookup's group, so both
                // branches shape the slot table the same way. Toggling visible then
                // doesn't shift later remembered values.
                composer.startReplaceGroup(1741085685)
                composer.endReplaceGroup()
                title = ""
            }
            val actions = q1.c_2.e(-371107080, BookmarksHeaderActions(onClick, expanded), composer)
            SectionHeader(title, null) { actions.invoke(null, composer, 0) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
