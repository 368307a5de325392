/*
 * Bundles four callables taking two arguments, chosen by variant, over shared slots whose contents
 * depend on the constructor used. Variants 0, 2 and 3 treat the first argument as a composer,
 * ignore the second, and call a composable with a fixed constant from i1.b_2.F. Variant 1 treats
 * the arguments as a query string and a Boolean and launches a SearchJob on the stored scope.
 * Every path returns e0_2.a.
 */
package app.ui.content

import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import fs.c0_2
import i1.a1
import reader.ReaderItem
import readerstyle.ReaderStyle
import readerview.ReaderViewState
import rss.RssComposables
import search.SearchJob
import searchdata.SearchSource
import theme.AppColors
import uo.e0_2

class SearchQueryHandler : kp.n_2 {
    // Selects which of the merged bodies invoke runs.
    val variant: Int
    val second: Any?
    val isOnScreen: Boolean
    val first: Any?
    val callback: Any?
    val third: Any?

    constructor(
        colors: AppColors,
        isOnScreen: Boolean,
        feed: NewsFeed,
        onFeedSelected: kp.k_2,
        onDismiss: kp.a_2,
        flags: Int,
    ) {
        // Unlike the other constructors, feed goes into first and colors into second.
        variant = 2
        second = colors
        this.isOnScreen = isOnScreen
        first = feed
        callback = onFeedSelected
        third = onDismiss
    }

    constructor(
        scope: fs.a0_2,
        source: SearchSource,
        results: a1<*>,
        isOnScreen: Boolean,
        onResult: kp.k_2,
    ) {
        // Here first holds a scope and third holds the results holder that the job receives.
        variant = 1
        first = scope
        second = source
        third = results
        this.isOnScreen = isOnScreen
        callback = onResult
    }

    constructor(
        item: ReaderItem,
        viewState: ReaderViewState,
        style: ReaderStyle,
        isOnScreen: Boolean,
        onDismiss: kp.a_2,
        flags: Int,
    ) {
        variant = 3
        first = item
        second = viewState
        // The style is kept in the slot named callback, even though it is not called.
        callback = style
        this.isOnScreen = isOnScreen
        third = onDismiss
    }

    constructor(
        modifier: v1.p_2,
        colors: AppColors,
        onSelect: kp.k_2,
        onDismiss: kp.a_2,
        isOnScreen: Boolean,
        flags: Int,
    ) {
        variant = 0
        first = modifier
        second = colors
        callback = onSelect
        third = onDismiss
        this.isOnScreen = isOnScreen
    }

    /**
     * A wrong argument type for the variant, such as a non-String first argument for variant 1,
     * throws ClassCastException at the casts below.
     */
    override operator fun invoke(it: Any?, composable: Any?): Any? {
        when (variant) {
            0 -> {
                val modifier = first as v1.p_2
                val colors = second as AppColors
                val onSelect = callback as kp.k_2
                val onDismiss = third as kp.a_2
                val composer = it as i1.r_2
                // The constant differs per variant: 71, 9 or 585, each fed as the last argument to
                // its own composable.
                val i = i1.b_2.F(71)
                FeedListComposables.feedList(modifier, colors, onSelect, onDismiss, isOnScreen, composer, i)
            }

            1 -> {
                val scope = first as fs.a0_2
                val source = second as SearchSource
                val results = third as a1<*>
                val onResult = callback as kp.k_2
                val q = it as String
                val booleanValue = composable as Boolean
                // The job combines isOnScreen, fixed at construction, with the per-call Boolean. A
                // new job is launched on every invocation, with no check for earlier ones.
                c0_2.C(scope, null, null, SearchJob(q, source, results, isOnScreen, booleanValue, onResult, null), 3)
            }

            2 -> {
                val colors = second as AppColors
                val feed = first as NewsFeed
                val onFeedSelected = callback as kp.k_2
                val onDismiss = third as kp.a_2
                val composer = it as i1.r_2
                val i = i1.b_2.F(9)
                RssComposables.newsFeedItem(colors, isOnScreen, feed, onFeedSelected, onDismiss, composer, i)
            }

            else -> {
                val item = first as ReaderItem
                val viewState = second as ReaderViewState
                val style = callback as ReaderStyle
                val onDismiss = third as kp.a_2
                val composer = it as i1.r_2
                val i = i1.b_2.F(585)
                RssComposables.articleItem(item, viewState, style, isOnScreen, onDismiss, composer, i)
            }
        }
        return e0_2.a
    }
}
