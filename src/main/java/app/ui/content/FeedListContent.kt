/*
 * Packs three unrelated behaviours into one callable, chosen by the variant that the chosen
 * constructor sets. All three constructors write into the same shared slots, but each variant
 * stores different things in them and in a different order. invoke then casts each slot back to
 * the type that its own constructor stored. Variant 0 adds a header, one item per element of the
 * current feeds list, and a footer to a list scope. Variant 1 registers a lifecycle observer and
 * returns a disposable built from the same parts. Variant 2 syncs url with an incoming state
 * whenever their b() values differ.
 */
package app.ui.content

import androidx.lifecycle.LifecycleOwner
import app.browser.c0_2
import effects.EffectCallback
import effects.EffectHandler
import effects.EffectState
import effects.LifecycleEffectDisposable
import effects.LifecycleEffectObserver
import i1.a1
import app.callbacks.k0_2
import app.callbacks.k1_2
import app.callbacks.p0_2
import theme.AppColors
import uo.e0_2
import z0.q0_2

class FeedListContent : kp.k_2 {
    // Selects which of the merged bodies invoke runs.
    val variant: Int
    /**
     * These five slots, callback and onSelect hold different types per variant, so the casts in
     * invoke must match that variant's constructor exactly, or invoke throws ClassCastException.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val callback: Any?
    val enabled: Boolean
    /**
     * Every constructor sets scope. Variant 0 hands it to the header, variant 1 to the observer,
     * and variant 2 launches work on it.
     */
    val scope: fs.a0_2
    val onSelect: Any?

    constructor(
        lifecycleOwner: LifecycleOwner,
        state: EffectState,
        handler: EffectHandler,
        firstCallback: EffectCallback,
        secondCallback: EffectCallback,
        onDisposeAction: kp.a_2,
        enabled: Boolean,
        scope: fs.a0_2,
        onEvent: kp.k_2,
    ) {
        // Here the slots follow the parameter order: owner, state, handler, the two callbacks,
        // then the dispose action in callback and onEvent in onSelect.
        variant = 1
        first = lifecycleOwner
        second = state
        third = handler
        fourth = firstCallback
        fifth = secondCallback
        callback = onDisposeAction
        this.enabled = enabled
        this.scope = scope
        onSelect = onEvent
    }

    /**
     * Slots are filled out of parameter order: colors goes in fifth and the tutor flag in fourth,
     * which the variant 0 branch of invoke mirrors.
     */
    constructor(
        feeds: a1<*>,
        enabled: Boolean,
        scope: fs.a0_2,
        colors: AppColors,
        onPullRefresh: kp.a_2,
        pullRefreshing: a1<*>,
        isRefreshing: a1<*>,
        onFeedSelected: kp.k_2,
        showPullToRefreshTutor: a1<*>,
    ) {
        variant = 0
        first = feeds
        this.enabled = enabled
        this.scope = scope
        fifth = colors
        callback = onPullRefresh
        second = pullRefreshing
        third = isRefreshing
        onSelect = onFeedSelected
        fourth = showPullToRefreshTutor
    }

    /**
     * Slots follow parameter order here, and setExpanded lands in callback even though its type is
     * not a kp function.
     */
    constructor(
        url: p0_2,
        enabled: Boolean,
        webView: k3.z_2,
        state: k3.y_2,
        searchIconRotation: k3.k_2,
        menuExpanded: k3.s_2,
        setExpanded: q0_2,
        scope: fs.a0_2,
        searchIconVisibility: l0.b_2,
    ) {
        variant = 2
        first = url
        this.enabled = enabled
        second = webView
        third = state
        fourth = searchIconRotation
        fifth = menuExpanded
        callback = setExpanded
        this.scope = scope
        onSelect = searchIconVisibility
    }

    /**
     * What the argument means depends on the variant: a list scope for 0, unused for 1, and an
     * object read through b() for 2. Variant 1 returns the disposable, and the other two return
     * e0_2.a.
     */
    override operator fun invoke(it: Any?): Any? {
        when (variant) {
            0 -> {
                val feeds = first as a1<*>
                val colors = fifth as AppColors
                val onPullRefresh = callback as kp.a_2
                val pullRefreshing = second as a1<*>
                val isRefreshing = third as a1<*>
                val onFeedSelected = onSelect as kp.k_2
                val showPullToRefreshTutor = fourth as a1<*>
                val listScope = it as i0.g_2
                // The header is added before the items, so it comes first in the scope.
                val viewItems = FeedListHeader(enabled, scope, colors, feeds, onPullRefresh, pullRefreshing, isRefreshing)
                c0_2.h(listScope, q1.b_2(viewItems, true, 41397778))
                // feeds.value is read once here, and both the count and the item lambdas use this
                // same list, so they cannot disagree. For example, 3 feeds means o is asked for 3
                // items.
                val items = feeds.value as List<*>
                val size = items.size
                val contentType = ListItemContentType(0, items)
                val itemContent = ListItemContent(0, items, onFeedSelected)
                listScope.o(size, null, contentType, q1.b_2(itemContent, true, 2039820996))
                // The footer gets the feeds holder itself rather than the list captured above, so
                // it can read a newer value.
                val tutorItems = FeedListFooter(feeds, showPullToRefreshTutor, onPullRefresh, 0)
                c0_2.h(listScope, q1.b_2(tutorItems, true, -1420490693))
                return e0_2.a
            }

            1 -> {
                val lifecycleOwner = first as LifecycleOwner
                val state = second as EffectState
                val handler = third as EffectHandler
                val firstCallback = fourth as EffectCallback
                val secondCallback = fifth as EffectCallback
                val onDisposeAction = callback as kp.a_2
                val onEvent = onSelect as kp.k_2
                // The observer takes every stored part except the lifecycle owner, which instead
                // receives it through addObserver.
                val observer = LifecycleEffectObserver(state, handler, firstCallback, secondCallback, onDisposeAction, enabled, scope, onEvent)
                lifecycleOwner.lifecycle.addObserver(observer)
                // The returned object gets the same observer instance that was just registered,
                // together with the owner.
                return LifecycleEffectDisposable(state, lifecycleOwner, observer, handler, firstCallback, secondCallback, onDisposeAction)
            }

            else -> {
                val url = first as p0_2
                val webView = second as k3.z_2
                val state = third as k3.y_2
                val searchIconRotation = fourth as k3.k_2
                val menuExpanded = fifth as k3.s_2
                val setExpanded = callback as q0_2
                val searchIconVisibility = onSelect as l0.b_2
                val state2 = it as a2.z_2
                // Nothing happens when both b() values already match. A call with the same state
                // twice in a row therefore acts only once.
                if (url.b() != state2.b()) {
                    val newValue = state2.b()
                    url.f.value = newValue
                    // url.b() is read again after the write on the line above, and x runs only
                    // when that read is true and enabled is set. Otherwise o(url) runs.
                    if (url.b() && enabled) {
                        k0_2.x(webView, url, state, searchIconRotation, menuExpanded)
                    } else {
                        k0_2.o(url)
                    }
                    // A launch happens only when the incoming state is true and url.d() is
                    // non-null. A null query skips the launch.
                    if (state2.b()) {
                        val currentSearchQuery: k1_2? = url.d()
                        if (currentSearchQuery != null) {
                            val composable = b5.f_2(searchIconVisibility, state, url, currentSearchQuery, menuExpanded, null, 8)
                            fs.c0_2.C(scope, null, null, composable, 3)
                        }
                    }
                    // This is the opposite case from the check above, so any one call either may
                    // launch work or clears setExpanded, never both.
                    if (!state2.b()) {
                        setExpanded.g(null)
                    }
                }
                return e0_2.a
            }
        }
    }
}
