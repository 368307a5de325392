package app.bookmarks

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.content.BooleanStateAction
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import com.mivodex.zeus.R
import header.HeaderButtons
import i1.a1
import iconbuttons.IconButtons

/**
 * The bookmarks screens' header actions: "New bookmark" (opens the screen's dialog through
 * dialogState) and an icon button that runs onBack (the bookmarks screen passes its new-folder
 * click).
 * (Body of the merged app.bookmarks.RatingDialogContent, kind 0, moved into its own class;
 * RatingDialogContent hands kind 0 on.)
 */
class BookmarksHeaderActions(
    val onBack: () -> Unit,
    val dialogState: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p2 is the Composer and p3 the changed bitmask; p1 is never read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            var onAddClick = composer.rememberedValue()
            // With no key, this keeps the dialogState captured on first composition. A
            // different state instance passed later is not picked up.
            if (onAddClick === Composer.Empty) {
                onAddClick = BooleanStateAction(dialogState as a1<*>, 5)
                composer.updateRememberedValue(onAddClick)
            }
            val title = u3_2.S(R.string.new_bookmark, composer)
            val addIcon = x4_2.p()
            @Suppress("UNCHECKED_CAST")
            val onAdd = onAddClick as () -> Any?
            HeaderButtons.headerButton(Modifier, kp.a_2 { onAdd() }, null, title, false, addIcon, 0L, 0L, composer as i1.r_2, 54, 212)
            val padded = a_2.p(Modifier, 16f, 0.0f, 0.0f, 0.0f, 14)
            val backIcon = b_2.y()
            IconButtons.iconButton(padded, onBack, backIcon, false, false, false, null, null, 0L, composer, 6, 504)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
