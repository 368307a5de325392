/*
 * Implements a three-argument function whose behaviour is fixed by `kind`, which is set by
 * whichever public constructor built it. Kind 0 casts the stored fields back to the view model,
 * holder, tab manager and repository. It then makes or reuses four actions through the composer
 * and passes them to BrowserScreen. Any other kind reads the `state`, `items` and `loading` values
 * to choose one of three calls: `f1.v2_2.a`, ItemList with an OpenItemAction, or `aa.e3_2.b` with
 * the "something went wrong" string. Both kinds share the Any-typed fields, so each branch casts
 * them to its own constructor's types, and `invoke` returns Unit in every case.
 */
package app.browser

import analytics.AnalyticsTracker
import android.content.Context
import app.actions.OpenItemAction
import app.actions2.TabManager
import app.items.ItemList
import app.main.ZeusAppViewModel
import app.ui.content.BooleanStateAction
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import gl.FullscreenState
import o8.FeedRepository

class ComposableLambda : Function3<Any?, Any?, Any?, Any> {
    val kind: Int
    val state: i1.a1<*>
    val items: i1.a1<*>
    val loading: i1.a1<*>
    val settings: Any
    val context: Any
    val onAction: Function1<Any?, Any?>
    val scope: Any
    val theme: Any
    val host: Any
    val onClose: Function0<Any?>

    /**
     * Only the two public constructors call this one. The real type behind each Any field depends
     * on which of them ran, and `invoke` relies on `kind` to cast the fields correctly.
     */
    private constructor(
        kind: Int, state: i1.a1<*>, items: i1.a1<*>, loading: i1.a1<*>,
        settings: Any, context: Any, onAction: Function1<Any?, Any?>, scope: Any,
        theme: Any, host: Any, onClose: Function0<Any?>
    ) {
        this.kind = kind
        this.state = state
        this.items = items
        this.loading = loading
        this.settings = settings
        this.context = context
        this.onAction = onAction
        this.scope = scope
        this.theme = theme
        this.host = host
        this.onClose = onClose
    }

    /**
     * Sets `kind` to 1, so `invoke` takes its `else` branch. Any `kind` other than 0 would behave
     * the same way.
     */
    constructor(
        state: i1.a1<*>, items: i1.a1<*>, loading: i1.a1<*>,
        settings: AnalyticsTracker, context: Context, onAction: Function1<Any?, Any?>,
        scope: fs.a0_2, theme: FullscreenState, host: g0.z0_2, onClose: Function0<Any?>
    ) : this(
        kind = 1,
        state = state,
        items = items,
        loading = loading,
        settings = settings,
        context = context,
        onAction = onAction,
        scope = scope,
        theme = theme,
        host = host,
        onClose = onClose
    )
    /**
     * Sets `kind` to 0. Here `host` is a Function0 rather than a `g0.z0_2`, and the parameter
     * order differs from the kind 1 constructor, so pass arguments by name or with care.
     */
    constructor(
        settings: ZeusAppViewModel, context: ScopeHolder, state: i1.a1<*>,
        scope: TabManager, theme: FeedRepository, onAction: Function1<Any?, Any?>,
        onClose: Function0<Any?>, host: Function0<Any?>,
        items: i1.a1<*>, loading: i1.a1<*>
    ) : this(
        kind = 0,
        state = state,
        items = items,
        loading = loading,
        settings = settings,
        context = context,
        onAction = onAction,
        scope = scope,
        theme = theme,
        host = host,
        onClose = onClose
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (kind) {
            0 -> {
                val viewModel = settings as ZeusAppViewModel
                val holder = context as ScopeHolder
                val tabManager = scope as TabManager
                val navigator = theme as FeedRepository
                val onHost = host as Function0<Any?>
                // This value is only cast and never used. An argument of another type still throws
                // ClassCastException.
                first as g0.r_2
                val composer = second as i1.r_2
                val changed = third as Int
                // The composer receives the lowest bit of `changed` and whether the bits under
                // mask 0x11 differ from 16. For example, `changed = 16` gives (0, false), and
                // `changed = 0` gives (0, true).
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val browserState = viewModel.browserState
                    // This action and `loadingAction` are created only when `P()` returns the
                    // `i1.m_2.a` sentinel. Otherwise the stored object is reused as is.
                    var itemsAction = composer.P()
                    val empty = i1.m_2.a
                    if (itemsAction === empty) {
                        itemsAction = BooleanStateAction(items, 18)
                        composer.m0(itemsAction)
                    }
                    // Unlike `itemsAction`, this action is also rebuilt when `composer.f(state)`
                    // returns true. `videoAction` follows the same pattern with
                    // `composer.h(navigator)`.
                    val stateChanged = composer.f(state)
                    var stateAction = composer.P()
                    if (stateChanged || stateAction === empty) {
                        stateAction = BooleanStateAction(state, 19)
                        composer.m0(stateAction)
                    }
                    val navigatorChanged = composer.h(navigator)
                    var videoAction = composer.P()
                    if (navigatorChanged || videoAction === empty) {
                        videoAction = MenuItemsLambda(navigator, 0)
                        composer.m0(videoAction)
                    }
                    var loadingAction = composer.P()
                    if (loadingAction === empty) {
                        loadingAction = BooleanStateAction(loading, 20)
                        composer.m0(loadingAction)
                    }
                    BrowserScreen(
                        viewModel,
                        holder,
                        itemsAction as Function0<Any?>,
                        stateAction as Function0<Any?>,
                        tabManager,
                        browserState,
                        videoAction as Function3<Any?, Any?, Any?, Any?>,
                        onAction,
                        loadingAction as Function0<Any?>,
                        onClose,
                        onHost,
                        composer,
                        100958592
                    )
                } else {
                    composer.V()
                }
            }
            else -> {
                val tracker = settings as AnalyticsTracker
                val appContext = context as Context
                val coroutineScope = scope as fs.a0_2
                val fullscreenState = theme as FullscreenState
                val padding = host as g0.z0_2
                val surfaceScope = first as g0.r_2
                val composer = second as i1.r_2
                var changed = third as Int
                val center = v1.c_2.N
                // This step runs only when bits 1–2 of `changed` are clear. It then sets 4 if
                // `composer.f(surfaceScope)` returns true, otherwise 2. For example, `changed = 0`
                // with f false becomes 2, and `2 and 0x13 = 2`, which is not 18, so the next call
                // gets (0, true).
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(surfaceScope)) 4 else 2)
                }
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val isLoading = state.value as Boolean
                    val modifier = v1.m_2.f
                    // `state` is checked before `items` and `loading`, so a true value here takes
                    // this branch whatever the list holds.
                    if (isLoading) {
                        composer.b0(2053094045)
                        f1.v2_2.a(surfaceScope.a(modifier, center), 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 62)
                        composer.p(false)
                    } else {
                        val itemsState = items
                        // The list branch needs both a non-empty `items` list and a false
                        // `loading` value. An empty list, or a true `loading`, falls through to
                        // the string branch.
                        if (!(itemsState.value as List<*>).isEmpty() && !(loading.value as Boolean)) {
                            composer.b0(2053587069)
                            val value = itemsState.value as List<*>
                            val contextChanged = composer.h(appContext)
                            val callback = onAction
                            // Kotlin's `or` does not short-circuit, so all four change checks run
                            // on every pass, even after one of them returns true.
                            val anyChanged = contextChanged or composer.f(callback) or
                                composer.h(coroutineScope) or composer.h(fullscreenState)
                            var openAction = composer.P()
                            // A new OpenItemAction is created if any of the four inputs changed or
                            // nothing is stored yet. This keeps the callback tied to the current
                            // context, scope and fullscreen state.
                            if (anyChanged || openAction === i1.m_2.a) {
                                openAction = OpenItemAction(appContext, callback, coroutineScope, fullscreenState, 20)
                                composer.m0(openAction)
                            }
                            ItemList(tracker, value, openAction as Function1<Any?, Any?>, padding, onClose, 0L, composer, 0)
                            composer.p(false)
                        } else {
                            composer.b0(2053336031)
                            // This branch is reached with `state` false when `items` is empty or
                            // `loading` is true. Like its siblings, it sits between `b0` with its
                            // own constant and `p(false)`.
                            aa.e3_2.b(
                                u3_2.S(R.string.something_went_wrong_try_again_later, composer),
                                surfaceScope.a(modifier, center), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131068
                            )
                            composer.p(false)
                        }
                    }
                } else {
                    composer.V()
                }
            }
        }
        // The declared return type is Any, but every branch ends here with Unit.
        return Unit
    }
}
