/*
 * Finds the navigation dispatcher for a composable, preferring one supplied through the
 * composition local and otherwise searching the hosting view hierarchy for one stored as a view
 * tag.
 */
package app.navigation2

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import app.navigation.NavigationDispatcher
import com.mivodex.zeus.R

private val dispatcherKey = staticCompositionLocalOf<NavigationDispatcher?> { null }

@Composable
fun findNavigationDispatcher(): NavigationDispatcher? =
    dispatcherKey.current ?: findNavigationDispatcherWithInView()

// Walks up the view tree until a view carries the dispatcher as a tag.
@Composable
private fun findNavigationDispatcherWithInView(): NavigationDispatcher? {
    var view: View? = LocalView.current
    var d: NavigationDispatcher? = null
    // Stops at the first view whose tag casts to NavigationDispatcher, or yields null once it
    // passes the root.
    while (view != null && d == null) {
        d = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner) as? NavigationDispatcher
        view = view.getParentOrViewTreeDisjointParent() as? View
    }
    return d
}
