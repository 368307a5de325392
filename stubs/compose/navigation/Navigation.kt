// Stand-in for androidx.navigation and navigation-compose: a controller keeps a back stack of
// routes in snapshot state; NavHost shows the destination of the entry on top, so navigating runs
// the composition again with the new destination.
package androidx.navigation

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class NavDestination(val route: String?) {
    override fun toString() = "NavDestination($route)"

    companion object {
        /** The destination and the graphs around it; the stand-in has no nested graphs. */
        val NavDestination.hierarchy: Sequence<NavDestination> get() = sequenceOf(this)
    }
}

open class NavBackStackEntry(val destination: NavDestination, val arguments: Bundle?, val routeObject: Any?) {
    val id: String = java.util.UUID.randomUUID().toString()

    /** The rememberSaveable values of this entry's content, kept while it is on the back stack. */
    internal val savedValues = androidx.compose.runtime.saveable.SavedValues()
}

inline fun <reified T> NavBackStackEntry.toRoute(): T = routeObject as T

/** The destinations of a graph: route to content. */
open class NavGraphBuilder(val startDestination: String) {
    internal val destinations = LinkedHashMap<String, Any>()

    fun destination(route: String, content: Any) {
        destinations[route] = content
    }
}

fun NavGraphBuilder.composable(
    route: String,
    arguments: List<Any?> = emptyList(),
    deepLinks: List<Any?> = emptyList(),
    enterTransition: Any? = null,
    exitTransition: Any? = null,
    popEnterTransition: Any? = null,
    popExitTransition: Any? = null,
    content: Function2<Any?, NavBackStackEntry, Unit>,
) = destination(route, content)

open class NavOptionsBuilder {
    var launchSingleTop = false
    var restoreState = false
    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {}
    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {}
}

class PopUpToBuilder {
    var inclusive = false
    var saveState = false
}

fun routeOf(route: Any): String = when (route) {
    is String -> route
    is kotlin.reflect.KClass<*> -> kotlinx.serialization.serializerOrNull(route.java)?.descriptor?.serialName ?: route.qualifiedName ?: route.java.name
    else -> kotlinx.serialization.serializerOrNull(route.javaClass)?.descriptor?.serialName ?: route.javaClass.kotlin.qualifiedName ?: route.javaClass.name
}

open class NavController {
    val backStack = SnapshotStateList<NavBackStackEntry>()
    private val currentFlow = MutableStateFlow<NavBackStackEntry?>(null)

    val currentBackStackEntry: NavBackStackEntry? get() = backStack.lastOrNull()
    val previousBackStackEntry: NavBackStackEntry? get() = backStack.getOrNull(backStack.size - 2)
    val currentDestination: NavDestination? get() = currentBackStackEntry?.destination
    val currentBackStackEntryFlow: StateFlow<NavBackStackEntry?> get() = currentFlow

    private fun changed() { currentFlow.value = backStack.lastOrNull() }

    fun navigate(route: Any, builder: NavOptionsBuilder.() -> Unit = {}) {
        val options = NavOptionsBuilder().apply(builder)
        val name = routeOf(route)
        if (options.launchSingleTop && currentDestination?.route == name) return
        backStack.add(o8.j_2(o8.w_2(name), null, route))
        changed()
    }

    fun popBackStack(): Boolean {
        if (backStack.size <= 1) return false
        backStack.removeAt(backStack.size - 1)
        changed()
        return true
    }

    fun popBackStack(route: Any, inclusive: Boolean, saveState: Boolean = false): Boolean {
        val name = routeOf(route)
        val i = backStack.indexOfLast { it.destination.route == name }
        if (i < 0) return false
        val keep = if (inclusive) i else i + 1
        while (backStack.size > keep) backStack.removeAt(backStack.size - 1)
        changed()
        return true
    }

    fun navigateUp(): Boolean = popBackStack()

    // What the library's own back-callback and inflater lambdas read (merged into app.bookmarks.NavActions).
    var context: android.content.Context? = null
    val navigatorProvider = NavigatorProvider()
    var enableOnBackPressedCallback = true
    val destinationCountOnBackStack: Int get() = backStack.size
    val onBackPressedCallback: androidx.activity.OnBackPressedCallback =
        object : androidx.activity.OnBackPressedCallback(false) {
            override fun handleOnBackPressed() { popBackStack() }
        }

    /** Starts the back stack at the graph's start destination the first time a host shows it. */
    internal fun start(route: Any) {
        if (backStack.isEmpty()) {
            backStack.add(o8.j_2(o8.w_2(routeOf(route)), null, route))
            changed()
        }
    }
}

open class NavHostController : NavController()

/** The navigators a graph's destinations are shown by (the stand-in's host shows composables only). */
class NavigatorProvider

/** Inflates navigation graphs from XML; the stand-in keeps only what it was built with. */
class NavInflater(val context: android.content.Context?, val navigatorProvider: NavigatorProvider)

/** NavHost: shows the destination of the back stack's top entry. */
fun navHost(composer: Composer, controller: NavController, startDestination: Any, builder: Any) {
    val graph = o8.z_2(routeOf(startDestination))
    @Suppress("UNCHECKED_CAST")
    (builder as Function1<NavGraphBuilder, Any?>).invoke(graph)
    controller.start(startDestination)
    // As the library's NavHost: Back pops the back stack while it holds more than its start.
    androidx.activity.compose.BackHandler(controller.backStack.size > 1) { controller.popBackStack() }
    val top = controller.currentBackStackEntry ?: return
    var entry: NavBackStackEntry = top
    var content = graph.destinations[top.destination.route]
    // A route with {name} placeholders ("feed/{feed}?saved={saved}") takes the navigated route
    // whose parts match; the entry shown then holds the placeholders' values, decoded, as
    // string arguments (as the library's own route matching gives them).
    if (content == null) {
        for ((pattern, destinationContent) in graph.destinations) {
            val arguments = routeArguments(pattern, top.destination.route ?: break) ?: continue
            entry = o8.j_2(o8.w_2(pattern), arguments, top.routeObject)
            content = destinationContent
            break
        }
    }
    if (content == null) return
    composer.startGroupInternal(-2000, top.id)
    top.savedValues.shown = { controller.currentBackStackEntry === top }
    androidx.compose.runtime.saveable.SaveableEntries.current.add(top.savedValues)
    try { when (content) {
        is q1.b_2 -> content.invoke(androidx.compose.animation.AnimatedContentScopeInstance, entry, composer, 0)
        is Function4<*, *, *, *, *> -> @Suppress("UNCHECKED_CAST")
            (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(androidx.compose.animation.AnimatedContentScopeInstance, entry, composer, 0)
        is Function2<*, *, *> -> @Suppress("UNCHECKED_CAST")
            (content as Function2<Any?, Any?, Any?>).invoke(androidx.compose.animation.AnimatedContentScopeInstance, entry)
        else -> Composition.invokeComposable(content, composer)
    } } finally { androidx.compose.runtime.saveable.SaveableEntries.current.removeAt(androidx.compose.runtime.saveable.SaveableEntries.current.size - 1) }
    composer.endGroupInternal()
}

/** The values of [pattern]'s {name} placeholders in [route], or null when the route does not match. */
internal fun routeArguments(pattern: String, route: String): Bundle? {
    if (!pattern.contains('{')) return null
    val names = ArrayList<String>()
    val regex = StringBuilder()
    var rest = pattern
    while (rest.isNotEmpty()) {
        val open = rest.indexOf('{')
        if (open < 0) { regex.append(Regex.escape(rest)); break }
        val close = rest.indexOf('}', open)
        if (open > 0) regex.append(Regex.escape(rest.substring(0, open)))
        names.add(rest.substring(open + 1, close))
        regex.append("([^/?&]*)")
        rest = rest.substring(close + 1)
    }
    val match = Regex(regex.toString()).matchEntire(route) ?: return null
    val arguments = Bundle()
    names.forEachIndexed { i, name -> arguments.putString(name, android.net.Uri.decode(match.groupValues[i + 1])) }
    return arguments
}
