package app.browser

import androidx.navigation.NavController
import app.bookmarks.NavActions
import app.ui7.AppScreens
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.play_billing.o1_2
import com.mivodex.zeus.R

/** The menu's history entry (was kind 3 of MenuItemsLambda); callbacks is the nav controller. */
class HistoryMenuEntry(val callbacks: NavController) : Function3<Any?, Any?, Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val empty = i1.m_2.a
        first as i0.b_2
        val composer = second as i1.r_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val title = u3_2.S(R.string.history, composer)
            val icon = o1_2.x()
            val navigatorChanged = composer.h(callbacks)
            var onClick = composer.P()
            if (navigatorChanged || onClick === empty) {
                onClick = NavActions(callbacks, 8)
                composer.m0(onClick)
            }
            AppScreens.OptionItem(48, 17, composer, icon, null, title, onClick as Function0<Any?>, null, true)
        } else {
            composer.V()
        }
        return Unit
    }
}
