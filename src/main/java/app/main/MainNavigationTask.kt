package app.main

import androidx.navigation.NavDestination.Companion.hierarchy
import app.browser.BrowserInitialConfig
import app.core.Logger2
import com.common.components.searchengine.PreprocessQueryResponse

/**
 * The main panel's navigation effect: opens the view model's pending navigation (a URL, or a
 * search that the search engine turns into a URL) through [navigate], unless the browser screen is
 * already shown. (Body of the merged app.ui.content.BrowserCoroutineTask, kind 13, moved into its
 * own class; BrowserCoroutineTask hands that kind on to it.)
 */
@Suppress("UNCHECKED_CAST")
class MainNavigationTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(argument: Any?): Any? {
        val navController = second as o8.b0_2
        val navigate = third as (String?, Boolean, Any?) -> Any?
        val viewModel = first as ZeusAppViewModel
        val pending = viewModel.navigationRequest
        // With nothing pending there is nothing to do.
        val navigation = pending.value as NavigationEvent? ?: return Unit
        var currentRoute = ""
        val destination = navController.currentDestination
        if (destination != null) {
            val route = destination.route
            if (route != null) {
                currentRoute = route
            }
        }
        var isBrowserScreen = false
        val current = navController.currentDestination
        if (current != null) {
            for (entry in current.hierarchy) {
                val route = entry.route
                if (route != null && route.startsWith(BrowserInitialConfig.serializer().descriptor.serialName)) {
                    isBrowserScreen = true
                    break
                }
            }
        }
        val serialName = BrowserInitialConfig.serializer().descriptor.serialName
        Logger2.d(
            "AppNavigation",
            "currentRoute: $currentRoute, urlToOpen: $navigation; serialName = $serialName, isBrowserScreen: $isBrowserScreen",
            null,
        )
        // On the browser screen, the pending navigation is left set and is not consumed.
        if (isBrowserScreen) {
            return Unit
        }
        when (navigation) {
            is OpenUrl -> navigate(navigation.url, false, navigation.fullscreen)
            is Search -> {
                // An empty query navigates with a null URL instead of asking the search
                // engine.
                if (navigation.query.length == 0) {
                    navigate(null, false, navigation.fullscreen)
                } else {
                    val response: PreprocessQueryResponse =
                        viewModel.searchEngineManager.preprocessUrl(navigation.query, navigation.source)
                    navigate(response.url, false, navigation.fullscreen)
                }
            }
        }
        // This is cleared only after navigate returns. If preprocessQuery throws, the
        // navigation stays pending.
        pending.value = null
        return Unit
    }
}
