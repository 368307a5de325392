// Stand-in for navigation-compose's NavGraphBuilder.composable: a destination by route string, or
// by route class for typed (kotlinx.serialization) routes, whose content takes the entry shown.
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

fun NavGraphBuilder.composable(
    route: String,
    arguments: List<Any?> = emptyList(),
    deepLinks: List<Any?> = emptyList(),
    enterTransition: Any? = null,
    exitTransition: Any? = null,
    popEnterTransition: Any? = null,
    popExitTransition: Any? = null,
    sizeTransform: Any? = null,
    content: AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = destination(route, content)

inline fun <reified T : Any> NavGraphBuilder.composable(
    typeMap: Map<Any?, Any?> = emptyMap(),
    deepLinks: List<Any?> = emptyList(),
    enterTransition: Any? = null,
    exitTransition: Any? = null,
    noinline content: AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = destination(androidx.navigation.routeOf(T::class), content)
