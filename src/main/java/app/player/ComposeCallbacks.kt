/*
 * Supplies many different one-argument callbacks from one class, with the kind fixed at
 * construction choosing the when branch that runs. Each branch casts the untyped argument to the
 * type it expects, so a mismatched argument throws ClassCastException. The branches set Compose
 * focus or layer flags, map entities to their ids, inflate a native ad card, configure Ktor
 * WebSockets, or report start-up timeouts to analytics. Several branches only cast and return
 * Unit. Kind 8 installs the client WebSockets plugin with a new kind 9 instance as its
 * configuration block, so those two kinds work as a pair.
 */
package app.player

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.core2.DpadEvent
import app.core2.SwipeDirection
import app.db.entity.Bookmark
import app.db.entity.HistoryEntry
import app.db.entity.Video
import app.download4.VideoDownload
import app.main.Initializable
import app.main.getAppModule
import app.request.PreviewHolder
import com.mivodex.zeus.R
import com.google.android.gms.ads.nativead.NativeAdView
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.server.websocket.WebSockets as ServerWebSockets

// Shared single-argument callbacks; [kind] selects which one runs.
class ComposeCallbacks(private val kind: Int) : (Any?) -> Any? {
    /**
     * The when is an expression whose value is returned, and kinds that are not listed fall
     * through to else.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Only kind 25 leaves the element focusable.
        0,
        11, 12, 20, 25, 26 -> {
            (p1 as FocusProperties).canFocus = kind == 25
            Unit
        }

        // With clip off, the layer's content can draw outside its bounds.
        18 -> {
            (p1 as GraphicsLayerScope).clip = false
            Unit
        }

        // Reports the start-up steps that did not finish in time.
        1 -> (p1 as Set<*>).map { p ->
            when ((p as Initializable)) {
                Initializable.Shortcuts -> "shortcuts"
                Initializable.Firebase -> "firebase"
                Initializable.IntroScreen -> "intro_screen"
                Initializable.Admob -> "admob"
                Initializable.Whale -> "whale"
            }
        }.let {
            // Each unfinished step becomes its name; for a set of Admob and Whale the event
            // carries missing = ["admob", "whale"]. The trailing run {} discards the result and
            // yields Unit.
            getAppModule().analytics.sendCustom("initialization_timeout", mapOf("missing" to it))
        }.run {}

        // Inflating with a null parent means the root's layout params are not applied, and the
        // cast requires the layout's root to be a NativeAdView.
        2 -> LayoutInflater.from(p1 as Context).inflate(R.layout.ad_card_small, null) as NativeAdView

        3 -> {
            p1 as String
            Unit
        }

        4 -> (p1 as PreviewHolder).id

        7 -> {
            p1 as ServerWebSockets.WebSocketOptions
            Unit
        }

        8 -> {
            @Suppress("UNCHECKED_CAST")
            (p1 as HttpClientConfig<*>).install(WebSockets, ComposeCallbacks(9) as WebSockets.Config.() -> Unit)
            Unit
        }

        9 -> {
            (p1 as WebSockets.Config).pingIntervalMillis = 2000L
            Unit
        }

        13 -> {
            p1 as DrawScope
            Unit
        }

        14 -> {
            p1 as VideoDownload
            Unit
        }

        15 -> (p1 as Bookmark).let { it.id }

        16 -> (p1 as HistoryEntry).let { it.id }

        17 -> (p1 as Video).let { it.id }

        // True only for a rightward swipe; every other direction gives false.
        19 -> (p1 as DpadEvent).let { it.key == SwipeDirection.Right }

        21 -> {
            p1 as List<*>
            Unit
        }

        23 -> {
            p1 as KeyEvent
            // Returns false for every key event.
            false
        }

        24, 28 -> {
            p1 as Offset
            Unit
        }

        // Integer division truncates toward zero, so 20 gives 2, 7 gives 0 and -20 gives -2.
        27 -> (p1 as Int) / 8

        else -> {
            (p1 as FocusProperties).canFocus = false
            Unit
        }
    }
}
