// Stand-in for androidx.navigation.compose: NavHost, rememberNavController, currentBackStackEntryAsState.
package androidx.navigation.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.group
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.saveable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

// Saveable, as the library's is: an entry shown again gets its nested controller back.
// In a group of its own, as remember's, so that a controller remembered under a condition keeps its slot.
fun rememberNavController(vararg navigators: Any?): NavHostController =
    Composer.current().group(-1010) { saveable(false) { o8.b0_2() } }

fun NavHost(
    navController: NavHostController,
    startDestination: Any,
    modifier: Modifier = Modifier,
    contentAlignment: Any? = null,
    route: Any? = null,
    enterTransition: Any? = null,
    exitTransition: Any? = null,
    popEnterTransition: Any? = null,
    popExitTransition: Any? = null,
    builder: NavGraphBuilder.() -> Unit,
) = androidx.navigation.navHost(Composer.current(), navController, startDestination, builder)

fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> = currentBackStackEntryFlow.collectAsState()

class ComposeNavigator
