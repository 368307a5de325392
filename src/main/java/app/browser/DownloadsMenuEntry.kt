package app.browser

import androidx.navigation.NavController
import app.bookmarks.NavActions
import app.helpers.getDownloadIcon
import app.media.StoragePermissions
import app.ui7.FeedList
import com.google.android.gms.internal.measurement.u3_2
import com.mivodex.zeus.R

/** The menu's downloads entry (was kind 4 of MenuItemsLambda); callbacks is the nav controller. */
class DownloadsMenuEntry(val callbacks: NavController) : Function3<Any?, Any?, Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val empty = i1.m_2.a
        first as i0.b_2
        val composer = second as i1.r_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            // Downloads uses FeedList instead of OptionItem and also passes the storage
            // permissions.
            val permissions = StoragePermissions.getStoragePermissions()
            val title = u3_2.S(R.string.downloads, composer)
            val icon = getDownloadIcon()
            val navigatorChanged = composer.h(callbacks)
            var onClick = composer.P()
            if (navigatorChanged || onClick === empty) {
                onClick = NavActions(callbacks, 7)
                composer.m0(onClick)
            }
            FeedList(list = permissions, title = title, icon = icon, trailing = null, onClick = onClick as () -> Unit)
        } else {
            composer.V()
        }
        return Unit
    }
}
