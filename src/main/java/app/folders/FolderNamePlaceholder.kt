package app.folders

import app.runtime.UiComposer

/**
 * The folder name field's placeholder: empty.
 * (Body of the merged app.data.ComposeLambda, kind 10, moved into its own class; ComposeLambda
 * hands kind 10 on.)
 */
class FolderNamePlaceholder : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as UiComposer
        val i = p2 as Int
        // When the body runs, it emits nothing. Only the skipped path calls into the composer.
        if (c.shouldExecute(i and 1, (i and 3) != 2)) {
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }
}
