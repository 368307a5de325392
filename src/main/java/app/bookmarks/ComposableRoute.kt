/*
 * Chooses what a navigation destination composes by classId. Branch 0 forwards all four arguments
 * to FoldersRoute and returns its result, branch 1 shows HomeScreen, and any other value shows
 * BookmarkFormScreen with a fill modifier. Branches 1 and other each keep one callback built on
 * navController. That callback is reused from P unless h reports a change of the controller or P
 * returns the empty marker; in either of those cases a new one is stored with m0.
 */
package app.bookmarks

import androidx.compose.foundation.layout.FillElement
import bookmarkform.BookmarkFormScreens
import home.HomeScreens
import i1.a1
import i1.v0_2
import repository.BookmarksRepository
import routes.RouteCallback
import app.main.ZeusAppViewModel
/** Navigation destinations: the folder list (classId 0), home (1) and otherwise the bookmark form. */
class ComposableRoute(
    val editorDispatcher: Any?,
    val content: o8.b0_2,
    val requestPreload: uo.f_2<*>,
    val flashcardReportTraceId: Boolean,
    val entryId: Any?,
    val classId: Int
) : kp.p_2 {

    /**
     * Unlike the primary constructor, this one takes requestPreload and entryId before content and
     * fixes classId to 1. AppNavGraph passes onOpen and onSelect in those two slots.
     */
    constructor(
        editorDispatcher: ZeusAppViewModel,
        requestPreload: kp.k_2,
        entryId: kp.k_2,
        content: o8.b0_2,
        flashcardReportTraceId: Boolean
    ) : this(editorDispatcher, content, requestPreload, flashcardReportTraceId, entryId, 1)

    /**
     * The scope and entry arguments are read only by branch 0. changedArg is likewise read only by
     * branch 0, which forwards it.
     */
    override fun invoke(scope: Any?, entry: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (classId) {
            0 -> return FoldersRoute(editorDispatcher as ZeusAppViewModel, content, requestPreload as kp.k_2, flashcardReportTraceId, entryId as a1<*>).invoke(scope, entry, composerArg, changedArg)
            1 -> {
                val viewModel = editorDispatcher as ZeusAppViewModel
                val onOpen = requestPreload as kp.k_2
                val onSelect = entryId as kp.k_2
                val composer = composerArg as i1.r_2
                val navController = content
                val navChanged = composer.h(navController)
                var onBack = composer.P()
                if (navChanged || onBack === i1.m_2.a) {
                    // The back callback is rebuilt only on a change of navController, the single
                    // input it captures.
                    onBack = NavigateAction(navController, 4)
                    composer.m0(onBack)
                }
                HomeScreens.HomeScreen(viewModel, onOpen, onSelect, onBack as kp.a_2, flashcardReportTraceId, composer, 0)
            }
            else -> {
                val repository = editorDispatcher as BookmarksRepository
                val onDone = requestPreload as kp.a_2
                val onNavigate = entryId as kp.n_2
                val composer = composerArg as i1.r_2
                val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.a
                val navController = content
                val navChanged = composer.h(navController)
                var onRoute = composer.P()
                if (navChanged || onRoute === i1.m_2.a) {
                    // Besides navController, this callback also captures onNavigate. It is rebuilt
                    // only when h reports a change of navController or nothing is stored yet.
                    onRoute = RouteCallback(7, navController, onNavigate)
                    composer.m0(onRoute)
                }
                BookmarkFormScreens.BookmarkFormScreen(
                    fillModifier, repository, onRoute as kp.k_2, onDone,
                    flashcardReportTraceId, composer, 70
                )
            }
        }
        return uo.e0_2.a
    }
}
