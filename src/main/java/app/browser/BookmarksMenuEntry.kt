package app.browser

import androidx.navigation.NavController
import app.bookmarks.NavActions
import app.ui7.AppScreens
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.play_billing.o1_2
import com.mivodex.zeus.R

/** The menu's bookmarks entry (was kind 2 of MenuItemsLambda); callbacks is the nav controller. */
class BookmarksMenuEntry(val callbacks: NavController) : Function3<Any?, Any?, Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val empty = i1.m_2.a
        first as i0.b_2
        val composer = second as i1.r_2
        val changed = third as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val title = u3_2.S(R.string.bookmarks, composer)
            // Bookmarks icon is built once and cached
            var icon = o1_2.a
            // The icon is stored in the static o1_2.a, so after the first build every call
            // reuses the same object.
            if (icon == null) {
                // The path coordinates below are in the 24 by 24 viewport given here.
                val builder = i2.e_2("Filled.Bookmarks", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = i2.i0_2.a
                val brush = c2.q0_2(c2.u_2.b)
                val path = i2.g_2()
                path.k(19.0f, 18.0f)
                path.j(2.0f, 1.0f)
                path.n(3.0f)
                path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.g(8.99f)
                path.e(7.89f, 1.0f, 7.0f, 1.9f, 7.0f, 3.0f)
                path.h(10.0f)
                path.f(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
                path.o(13.0f)
                path.d()
                path.k(15.0f, 5.0f)
                path.g(5.0f)
                path.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.o(16.0f)
                path.j(7.0f, -3.0f)
                path.j(7.0f, 3.0f)
                path.n(7.0f)
                path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.d()
                i2.e_2.a(builder, path.a, brush)
                icon = builder.b()
                o1_2.a = icon
            }
            val navigatorChanged = composer.h(callbacks)
            var onClick = composer.P()
            if (navigatorChanged || onClick === empty) {
                onClick = NavActions(callbacks, 5)
                composer.m0(onClick)
            }
            AppScreens.OptionItem(48, 17, composer, icon, null, title, onClick as Function0<Any?>, null, true)
        } else {
            composer.V()
        }
        return Unit
    }
}
