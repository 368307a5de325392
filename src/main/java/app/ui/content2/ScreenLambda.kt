/*
 * Bundles four single-argument callbacks chosen by kind. Kind 0 fills a TV lazy list with one
 * speed row per SpeedOption, kind 1 sets click semantics and a description on a panel, kind 2
 * registers a list observer on a player host, and any other kind forwards a visited-history update
 * from a web view client to a tab listener. The fields are copied to locals first, and each branch
 * casts first, second and the argument to the types its kind expects.
 */
package app.ui.content2

import android.net.Uri
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.tv.foundation.lazy.list.TvLazyListScope
import app.actions.PanelClick
import app.components.PanelState
import app.effects.RemoveObserver
import app.host.PlayerHost
import app.lists.ListHelpers
import app.observers.ListObserver
import app.playback.SpeedOption
import app.player.PlaybackViewModel
import app.settings.SpeedSettingsState
import app.webview2.TabListener
import app.webview2.TabWebViewClient
import app.webview2.TabWebViewClient2

class ScreenLambda : Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val flag: Boolean

    /**
     * Used for kind 0 and for the web view branch, where first and second are cast by kind in
     * invoke.
     */
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flag = flag
    }

    /**
     * Kind 2 stores host in first and list in second, the reverse of the parameter order.
     */
    constructor(list: List<*>, host: PlayerHost, flag: Boolean) {
        kind = 2
        first = host
        this.flag = flag
        second = list
    }

    constructor(flag: Boolean, description: String, panelState: PanelState) {
        kind = 1
        this.flag = flag
        first = description
        second = panelState
    }

    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val flag = this.flag
        val second = this.second
        val first = this.first
        return when (kind) {
            0 -> {
                val state = first as SpeedSettingsState
                val viewModel = second as PlaybackViewModel
                val scope = p1 as TvLazyListScope
                // One list item per speed option
                for (speed in SpeedOption.entries) {
                    // Every row shares the same settings state, view model and flag and differs
                    // only in its option.
                    val item = ItemLambda(state, speed, viewModel, flag)
                    ListHelpers.item(scope, composableLambdaInstance(1091161801, true, item))
                }
                Unit
            }
            1 -> {
                val description = first as String
                val panelState = second as PanelState
                val receiver = p1 as SemanticsPropertyReceiver
                // The button role is set only when flag is true; the click action and description
                // are set either way.
                if (flag) {
                    receiver.role = Role.Button
                }
                val click = PanelClick(20, panelState)
                // The accessibility click carries no label and runs the panel click built from the
                // same panel state.
                receiver[SemanticsActions.OnClick] = AccessibilityAction(null, click)
                receiver.contentDescription = description
                Unit
            }
            2 -> {
                val host = first as PlayerHost
                val list = second as List<*>
                // The observer is added to the host's event observers as a side effect of invoking
                // this lambda.
                val observer = ListObserver(list, host, flag)
                host.events.observers.add(observer)
                // Unlike the other branches, this returns a RemoveObserver built from the same
                // host and observer rather than Unit.
                RemoveObserver(11, host, observer)
            }
            else -> {
                val client: TabWebViewClient = first as TabWebViewClient2
                val uri = second as Uri
                val listener = p1 as TabListener
                // The listener receives the client's tab, the visited uri and the stored flag.
                listener.doUpdateVisitedHistory(client.tab, uri, flag)
                Unit
            }
        }
    }
}
