/*
 * Finds the back-press dispatcher owner for the current composition and stops at the first one
 * found. It tries the composition local first, then the tags up the view tree, then the context
 * chain. It returns null if none of these gives an owner.
 */
package app.launch

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.mivodex.zeus.R

/**
 * The default is null, so findBackDispatcher goes on to the view and context lookups unless a
 * provider sets a value.
 */
val BackDispatcherLocal = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

@Composable
fun findBackDispatcher(): OnBackPressedDispatcherOwner? {
    var backDispatcher = BackDispatcherLocal.current
    if (backDispatcher == null) {
        // Walk up the view tree until a view carries a dispatcher owner tag.
        var view: View? = LocalView.current
        while (view != null) {
            backDispatcher = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
            if (backDispatcher != null) break
            view = uo.r_2.j(view) as? View
        }
    }
    if (backDispatcher == null) {
        // Unwrap the context chain looking for a dispatcher owner.
        var context: Context? = LocalContext.current
        // Only contexts that are ContextWrapper are checked, and the loop ends at the first base
        // context that is not one.
        while (context is ContextWrapper) {
            if (context is OnBackPressedDispatcherOwner) {
                backDispatcher = context
                break
            }
            context = context.baseContext
        }
    }
    return backDispatcher
}
