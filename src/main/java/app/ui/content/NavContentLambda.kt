/*
 * Supplies list-item and navigation content for composition, chosen by kind, using two generic
 * slots whose types depend on that kind. Kind 0 draws the entry at the given index of a
 * FeedSection with a remembered click callback. Kind 1 passes the action and route model to
 * RouteScreen.content. Any other kind remembers a NavLambda over the navigator and renders
 * NewsFeedRoute.content with the repository.
 */
package app.ui.content

import clicks.ItemClickLambda
import feed.FeedEntry
import feed.FeedSection
import navigation.Navigator
import navlambdas.NavLambda
import newsfeed.NewsFeedRoute
import routeargs.RouteModel
import routes.RouteScreen
import rss.NewsRepository
import runtime.ComposerMarkers
import runtime.NodeComposer
import ui.EmptyModifier

/**
 * List and navigation content lambda. The kind selects the variant: 0 shows a feed entry of a
 * section, 1 and 2 show navigation destinations.
 */
class NavContentLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        // Any kind is accepted, and values other than 0 and 1 take the navigator branch in invoke.
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun invoke(receiver: Any?, arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val section = first as FeedSection
                val onEntryClick = second as Function1<*, *>
                val index = arg as Int
                val composer = composerArg as NodeComposer
                var changed = changedArg as Int
                // When bits 0x30 are unset, the index's change state is added: 32 if changedInt
                // reports a new index, 16 otherwise. For example, 0 with the same index becomes
                // 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.changedInt(index)) 32 else 16)
                }
                // False only when bits 0x91 equal exactly 144: 16 from the step above gives true,
                // while 144 gives false.
                if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
                    val entry = section.entries[index] as FeedEntry
                    val modifier = androidx.compose.foundation.layout.a_2.l(EmptyModifier.INSTANCE, 8f)
                    // The callback is rebuilt when the handler or the entry instance changed. Both
                    // checks run because the Boolean or does not short-circuit.
                    val invalid = composer.changedInstance(onEntryClick) or composer.changedInstance(entry)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === ComposerMarkers.EMPTY) {
                        onClick = ItemClickLambda(4, onEntryClick, entry)
                        composer.updateRememberedValue(onClick)
                    }
                    NewsFeedScreen.feedEntryItem(modifier, entry, onClick as Function0<*>, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val onAction = first as Function0<*>
                val model = second as RouteModel
                val composer = composerArg as NodeComposer
                RouteScreen.content(64, composer, onAction, model)
            }
            else -> {
                val navigator = first as Navigator
                val repository = second as NewsRepository
                val composer = composerArg as NodeComposer
                // Rebuilt only when the navigator changed or nothing was stored yet.
                val navigatorChanged = composer.changed(navigator)
                var onNavigate = composer.rememberedValue()
                if (navigatorChanged || onNavigate === ComposerMarkers.EMPTY) {
                    onNavigate = NavLambda(navigator, 13)
                    composer.updateRememberedValue(onNavigate)
                }
                NewsFeedRoute.content(64, repository, composer, onNavigate as Function0<*>)
            }
        }
        return Unit
    }
}
