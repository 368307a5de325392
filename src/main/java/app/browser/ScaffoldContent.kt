/*
 * Builds the content of one navigation destination. It picks the pointer animation from the stored
 * sort mode, reads the cursor size, and remembers one ContentCallbacks instance across
 * recompositions. It then passes these to e_2.c, with a ScaffoldBody built from all ten
 * constructor values and wrapped by c_2.e as the content.
 */
package app.browser

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.main.ZeusAppViewModel
import cursor.DefaultPointer
import cursor.DefaultSpring
import friends.FollowViewModel
import i1.a1
import i1.f1_2
import i1.i1_2
import q1.c_2
import app.adblock.SortMode
import app.ui9.e_2

class ScaffoldContent(
    private val viewModel: ZeusAppViewModel,
    private val deepLinks: ScopeHolder,
    private val onRoutePayloadChanged: a1<Any?>,
    private val friendsViewModel: FollowViewModel,
    private val navController: NavHostController,
    private val onVideoPlayerRoute: (Any?) -> Unit,
    private val onContinueWatchingClick: () -> Unit,
    private val onContinueWatchingDismiss: () -> Unit,
    private val watchItems: a1<Any?>,
    private val cards: a1<Any?>,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val cursorController = viewModel.cursorController
        val prefs = viewModel.rawAppPrefs
        // The Recent mode uses DefaultPointer and Refresh uses DefaultSpring.
        val animationSpec = when ((prefs.sortMode.valueState as i1_2).value as SortMode) {
            SortMode.Recent -> DefaultPointer
            SortMode.Refresh -> DefaultSpring
        }
        val cursorSize = (prefs.cursorSize.state as f1_2).g().toFloat()
        var onChange = composer.rememberedValue()
        // The composer returns Composer.Empty only the first time this slot is composed. The
        // callback is created and stored then, and later recompositions reuse the same instance.
        if (onChange == Composer.Empty) {
            onChange = ContentCallbacks(1)
            composer.updateRememberedValue(onChange)
        }
        e_2.c(
            cursorController,
            null,
            animationSpec,
            cursorSize,
            false,
            null,
            onChange as Function1<*, *>,
            c_2.e(
                -1412767303,
                ScaffoldBody(
                    viewModel,
                    deepLinks,
                    onRoutePayloadChanged,
                    friendsViewModel,
                    navController,
                    onVideoPlayerRoute,
                    onContinueWatchingClick,
                    onContinueWatchingDismiss,
                    watchItems,
                    cards,
                ),
                composer,
            ),
            composer,
            14180360,
            34,
        )
    }
}
