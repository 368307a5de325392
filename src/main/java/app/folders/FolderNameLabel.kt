package app.folders

import app.runtime.UiComposer
import app.ui.MaterialText
import com.google.android.gms.internal.measurement.u3_2
import com.mivodex.zeus.R

/**
 * The folder name field's label: the "folder name" text.
 * (Body of the merged app.data.ComposeLambda, kind 9, moved into its own class; ComposeLambda
 * hands kind 9 on.)
 */
class FolderNameLabel : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as UiComposer
        val i = p2 as Int
        if (c.shouldExecute(i and 1, (i and 3) != 2)) {
            val text = u3_2.S(R.string.folder_name, c)
            // The text colour is black at 0.8 alpha.
            val textColor = c2.u_2.b(0.8f, c2.u_2.b)
            MaterialText.render(text, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 384, 0, 131066)
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }
}
