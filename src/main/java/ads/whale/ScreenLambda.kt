/*
 * Implements a one-argument callback whose behaviour is selected by variant, using up to five
 * stored values and a flag captured at construction. The two secondary constructors fix the
 * variant and the slot order: the ContainerHolder form creates variant 0 and the AppModel form
 * creates variant 3. invoke reads the values back from the same positions, so changing either side
 * alone breaks the casts. Variant 0 may clear a FrameLayout from its holder and variant 1 handles
 * new text field coordinates. Variant 2 fills a list scope, and every other variant builds a
 * navigation graph. Every path returns kotlin.Unit.
 */
package ads.whale

import actions.ItemActions
import android.widget.FrameLayout
import app.proxy.TextSelectionManager
import base.LayoutBounds
import com.google.android.gms.internal.ads.ep_2
import com.google.android.gms.internal.play_billing.o1_2
import composition.LambdaWrapper
import feeds.FeedListModel
import feedui.FeedItemLambda
import feedui.HeaderLambda
import feedui.RouteLambda
import kp.o_2 as ActionCallback
import kp.k_2 as Callback2
import kp.a_2 as ClickCallback
import handlers.ItemHandler
import indexing.IndexLambda
import input.EditSession
import input.EditValue
import input.OffsetMapper
import lambdas.CoordinatesLambda
import layout.Coordinates
import listitems.ListItems
import main.AppModel
import navigation.ArgSpec
import navigation.ArgType
import navigation.ArgumentBuilder
import navigation.GraphBuilder
import navigation.NamedArg
import navigation.Navigator
import platform.WindowFocusInfo
import platform.WindowFocusInfoImpl
import routes.FeedRouteLambda
import runtime.StateValue
import runtime.ValueState
import screens.ScreenSectionLambda
import text.TextRanges
import textfield.FieldHelpers
import textfield.FieldState
import textfield.HandleMode
import app.callbacks.TextLayoutHolder
import tvlist.ListScope
import util.Lists
import util.SelectionChecks

/**
 * flag means something different in each variant: in 0 it suppresses detachWebView, in 1 it
 * enables the handle and input updates, and in 2 and the graph branch it is passed into the
 * created lambdas.
 */
class ScreenLambda(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val flag: Boolean,
) : Callback2 {

    /**
     * Stores onAction in third, callback in fourth and onBack in fifth; the graph branch of invoke
     * reads them from those slots, e.g. onBack comes back from fifth.
     */
    constructor(
        appModel: AppModel,
        navigator: Navigator,
        onBack: ClickCallback,
        flag: Boolean,
        onAction: ActionCallback,
        callback: Callback2,
    ) : this(3, appModel, navigator, onAction, callback, onBack, flag)

    /**
     * Stores previous in second and webViewHolder in third, the reverse of their parameter order;
     * variant 0 casts second to ContainerHolder and third to WebViewHolder to match.
     */
    constructor(
        holder: ContainerHolder,
        flag: Boolean,
        webViewHolder: WebViewHolder,
        previous: ContainerHolder,
        webView: WhaleAdHelper,
        onDetached: ClickCallback,
    ) : this(0, holder, previous, webViewHolder, webView, onDetached, flag)

    override fun invoke(p1: Any?): Any {
        when (variant) {
            0 -> {
                val holder = first as ContainerHolder
                val webViewHolder = third as WebViewHolder
                val previous = second as ContainerHolder
                val webView = fourth as WhaleAdHelper
                val onDetached = fifth as ClickCallback
                val fl = p1 as FrameLayout
                // The comparison is by reference: only the frame this holder currently points at
                // is cleared, so a call with a FrameLayout the holder no longer references does
                // nothing.
                if (holder.frame === fl) {
                    holder.frame = null
                    // With flag set, only the frame reference is cleared and detachWebView is not
                    // called; otherwise it receives both holders, the helper and onDetached.
                    if (!flag) WhaleAdUi.detachWebView(
                        webViewHolder,
                        holder,
                        previous,
                        webView,
                        onDetached
                    )
                }
                return kotlin.Unit
            }
            1 -> {
                val state = first as FieldState
                val cursorVisible: ValueState = state.cursorHandleVisible
                val windowInfo = second as WindowFocusInfo
                val selection = third as TextSelectionManager
                val value = fourth as EditValue
                val offsets = fifth as OffsetMapper
                val coordinates = p1 as Coordinates
                // The coordinates are stored on the field state and as the layout holder's
                // innerCoordinates before anything else, so the handle checks and the input update
                // below read the new values.
                state.coordinates = coordinates
                val layoutHolder: TextLayoutHolder? = state.textLayout()
                if (layoutHolder != null) {
                    layoutHolder.innerCoordinates = coordinates
                }
                if (flag) {
                    if (state.handleMode() == HandleMode.Selection) {
                        // The toolbar is shown only when toolbarVisible is true and the window is
                        // focused; both values are cast to Boolean, and the window info is read as
                        // a WindowFocusInfoImpl.
                        if (state.toolbarVisible.value as Boolean && (windowInfo as WindowFocusInfoImpl).focused.value as Boolean) {
                            selection.showToolbar()
                        } else {
                            selection.hideToolbar()
                        }
                        // Each handle is visible only when isHandleInBounds accepts it: true
                        // checks the start handle and false the end handle.
                        val startVisible = SelectionChecks.isHandleInBounds(selection, true)
                        state.startHandleVisible.value = startVisible
                        val endVisible = SelectionChecks.isHandleInBounds(selection, false)
                        state.endHandleVisible.value = endVisible
                        // In selection mode, the cursor handle shows only when the selection is
                        // collapsed, e.g. a selection from 5 to 5 is collapsed and one from 2 to 7
                        // is not.
                        cursorVisible.value = TextRanges.isCollapsed(value.selection)
                    } else if (state.handleMode() == HandleMode.Cursor) {
                        // In cursor mode, only the cursor handle is updated, using the
                        // start-handle check; any other handle mode leaves all three visibility
                        // values unchanged.
                        cursorVisible.value = SelectionChecks.isHandleInBounds(selection, true)
                    }
                    // Runs for every handle mode once flag is set, after the handle visibility
                    // updates.
                    FieldHelpers.notifyFocusedRect(state, value, offsets)
                    val current: TextLayoutHolder? = state.textLayout()
                    if (current != null) {
                        val session: EditSession? = state.session
                        // The layout is forwarded only when an edit session exists, the field has
                        // focus, the inner coordinates are still attached and outer coordinates
                        // are known; if any check fails, the update is skipped without error.
                        if (session != null && state.hasFocus()) {
                            val inner = current.innerCoordinates
                            if (inner != null && inner.isAttached()) {
                                val outer = current.outerCoordinates
                                if (outer != null) {
                                    val textLayout = current.textLayout
                                    // The transform wraps the inner coordinates; the bounds come
                                    // from the inner coordinates alone and from the inner
                                    // coordinates measured against the outer ones.
                                    val transform = CoordinatesLambda(22, inner)
                                    val innerBounds = LayoutBounds.ofCoordinates(inner)
                                    val outerBounds = inner.localBounds(outer, false)
                                    // Only the session that is still active receives the new layout
                                    if (session.service.activeSession.get() == session) {
                                        session.platform.updateLayout(value, offsets, textLayout, transform, innerBounds, outerBounds)
                                    }
                                }
                            }
                        }
                    }
                }
                return kotlin.Unit
            }
            2 -> {
                val model = first as FeedListModel
                val stateValue = second as StateValue
                val handler = third as ItemHandler
                val actions = fourth as ItemActions
                val callback = fifth as Callback2
                val scope = p1 as ListScope
                // The header and section items are added before the entries, so they always come
                // first in the list, each wrapped with its own key.
                val header = HeaderLambda(4, model, stateValue, flag)
                ListItems.single(scope, LambdaWrapper(header, true, -182455587))
                val section = ScreenSectionLambda(9, model)
                ListItems.single(scope, LambdaWrapper(section, true, -1833636942))
                // The entries list is read once, so the size, keys, content types and item content
                // all see the same list; an empty list adds nothing after the two fixed items.
                val entries = model.entries.value as List<*>
                val size = entries.size
                val keys = IndexLambda(12, entries)
                val contentTypes = IndexLambda(13, entries)
                val itemContent = FeedItemLambda(entries, entries, model, handler, actions, callback, model)
                scope.items(size, keys, contentTypes, LambdaWrapper(itemContent, true, 2039820996))
            }
            else -> {
                val appModel = first as AppModel
                val navigator = second as Navigator
                val onBack = fifth as ClickCallback
                val onAction = third as ActionCallback
                val callback = fourth as Callback2
                val builder = p1 as GraphBuilder
                // The home route comes first; its content lambda receives the same app model,
                // navigator, callbacks and flag this callback was built with.
                val homeContent = RouteLambda(appModel, navigator, onBack, flag, onAction, 2)
                o1_2.n(builder, "home", null, LambdaWrapper(homeContent, true, 1203527030), 254)
                // The feed argument's spec comes from a fresh ArgumentBuilder: its c field falls
                // back to ArgType.defaultType when null, and its a and b fields are passed as
                // nullable and hasDefault.
                val argument: ep_2 = ArgumentBuilder().argument
                val type = argument.c as ArgType?
                val argType = type ?: ArgType.defaultType
                val nullable = argument.a
                val hasDefault = argument.b
                val spec = ArgSpec(argType, nullable, hasDefault)
                val arguments = Lists.of(NamedArg("feed", spec))
                val feedContent = FeedRouteLambda(appModel, callback, navigator, 9)
                // The feed route string holds a {feed} path placeholder and a {saved} query
                // placeholder, and its content is a FeedRouteLambda over the app model, callback
                // and navigator.
                o1_2.n(builder, "feed/{feed}?saved={saved}", arguments, LambdaWrapper(feedContent, true, 409070431), 252)
            }
        }
        // Variant 2 and the graph branch reach this shared return; variants 0 and 1 return the
        // same value earlier.
        return kotlin.Unit
    }
}
