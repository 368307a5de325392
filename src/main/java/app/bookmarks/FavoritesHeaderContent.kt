package app.bookmarks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import app.modifier.EmptyModifier
import app.runtime.ComposerImpl
import app.sections.SectionHeader
import com.google.android.gms.internal.measurement.u3_2
import com.mivodex.zeus.R
import kp.o_2 as ComposeFunction3

/**
 * The bookmarks screen's "Favorites" heading, the fixed list item between the folder rows and the
 * favorites folder's bookmark rows: the favorites icon and title, 8 start and 20 top padding.
 * (Body of the merged app.ui2.TvSettingsComposable, kind 4, moved into its own class;
 * TvSettingsComposable hands kind 4 on. The bookmarks file named the group app.ui2.ScreenLambda.
 * The icon, R8's inlined icon builder app.favorites.FavoritesIcon, is the library's
 * Filled.Favorite, the favorites icon the app builds in app.typeface.TypefaceCompatBase.)
 */
class FavoritesHeaderContent : ComposeFunction3 {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        arg1 as LazyItemScope
        val composer = arg2 as ComposerImpl
        val flags = arg3 as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            SectionHeader.header(
                androidx.compose.foundation.layout.a_2.p(EmptyModifier.instance, 8f, 20f, 0.0f, 0.0f, 12),
                Icons.Filled.Favorite,
                u3_2.S(R.string.favorites, composer), composer, 0, 0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
