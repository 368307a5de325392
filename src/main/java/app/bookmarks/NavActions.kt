package app.bookmarks

import androidx.navigation.NavController
import androidx.navigation.NavInflater
import app.main.MainScreenRoute
import app.main.SearchRoute
import app.settings.SettingsSection

/**
 * Navigation actions on [navController], selected by [actionIndex].
 * Most actions return Unit; action 19 creates a navigation inflater.
 */
class NavActions(val navController: NavController, val actionIndex: Int) :
    Function0<Any> {
    /**
     * Returns Unit except for action 19, which returns a new NavInflater; unlisted indexes pop the
     * back stack.
     */
    override fun invoke(): Any {
        val nav = navController
        when (actionIndex) {
            // The popBackStack result is ignored here, so an empty stack is left as it is.
            0, 2, 3, 11, 13, 14, 17 -> nav.popBackStack()
            1, 10, 12 -> nav.navigate( "newFolder")
            4 -> nav.navigate( "edit")
            5 -> nav.navigate( "Bookmarks")
            6 -> {
                val section = SettingsSection.None
                nav.navigate( "settings/Default")
            }
            7 -> nav.navigate( "Downloads")
            8 -> nav.navigate( "History")
            9 -> nav.navigate( "selectFolderToSave")
            15 -> {
                // A false result means nothing was popped, and the main screen (MainScreenRoute) is opened instead.
                if (!nav.popBackStack()) {
                    nav.navigate(MainScreenRoute)
                }
            }

            // The search screen's route, which the main nav graph registers as SearchRoute.
            16 -> nav.navigate(SearchRoute)
            18 -> {
                // Back handling is only enabled when there is more than one destination to pop.
                val callback = nav.onBackPressedCallback
                // For example, with 2 destinations the callback is enabled if
                // enableOnBackPressedCallback is set; with 1 it is disabled.
                val canPop = nav.enableOnBackPressedCallback && nav.destinationCountOnBackStack > 1
                callback.isEnabled = canPop
            }

            19 -> {
                val context = nav.context
                val navigatorProvider = nav.navigatorProvider
                return NavInflater(context, navigatorProvider)
            }

            else -> nav.popBackStack()
        }
        return Unit
    }
}
