package app.folders

import app.edit.EditIcon
import app.runtime.UiComposer
import app.ui.IconComposable

/**
 * The folder name field's leading icon: the edit icon.
 * (Body of the merged app.data.ComposeLambda, kind 11, moved into its own class; ComposeLambda
 * hands kind 11 on.)
 */
class FolderNameIcon : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as UiComposer
        val i = p2 as Int
        if (c.shouldExecute(i and 1, (i and 3) != 2)) {
            IconComposable.render(EditIcon.vector(), null, null, 0L, c, 48, 12)
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }
}
