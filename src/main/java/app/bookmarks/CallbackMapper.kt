/*
 * Adapts one untyped argument for a stored callback: the case chosen by handlerIndex, fixed at
 * construction, casts the argument to the type that case expects, sometimes logs it, and forwards
 * it or a value built from it to callback. Several cases instead pass the callback and argument to
 * static helper functions and return their result, while most others return Unit. A wrong argument
 * type fails with ClassCastException, and a null callback fails with NullPointerException in every
 * case that uses the !! operator.
 */
package app.bookmarks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator
import app.core.Logger2
import app.db.entity.Bookmark
import app.history.VisitedWebsite
import app.player.controls.EmptyDisposable
import app.rssreader.FeedItem
import app.settings.SettingsSection
import app.ui.menu.Destination
import app.ui.menu.SettingsDestination
import app.webscreen.WebViewListener
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import io.ktor.client.plugins.api.MonitoringEvent
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.plugins.sse.SSEConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CodecsKt
import io.ktor.server.http.content.SinglePageApplicationKt
import io.ktor.server.http.content.StaticContentResolutionKt
import java.io.File
import java.net.URL
import ui.image.ImageState

/**
 * Single-argument callbacks that adapt their argument and forward it to [callback],
 * selected by [handlerIndex].
 */
class CallbackMapper(val handlerIndex: Int, val callback: ((Any?) -> Any?)?) :
    Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (handlerIndex) {
            // Case 0 delegates to a BookmarkOpenCallback wrapping the same callback and returns
            // whatever that wrapper returns.
            0 -> return BookmarkOpenCallback(callback).invoke(obj)
            1 -> {
                // The cast runs before the callback, so a wrong argument type fails here rather
                // than inside the callback.
                val feed = obj as NewsFeed
                callback!!.invoke(feed)
                return Unit
            }
            // Cases 2 through 10 return the helper's result unchanged; cases 2 and 7 pass the
            // argument uncast and first, the others cast it and pass it second.
            2 -> return MonitoringEvent.a(obj, callback)
            3 -> return BuildersKt.j(callback, obj as SSEConfig)
            4 -> return io.ktor.client.plugins.websocket.BuildersKt.k(callback, obj as WebSockets.Config)
            5 -> return io.ktor.client.plugins.websocket.BuildersKt.q(callback, obj as HttpRequestBuilder)
            6 -> return CodecsKt.a(callback, obj as ys.a_2)
            7 -> return io.ktor.server.application.hooks.MonitoringEvent.a(obj, callback)
            8 -> return SinglePageApplicationKt.c(callback, obj as File)
            9 -> return SinglePageApplicationKt.b(callback, obj as URL)
            10 -> return StaticContentResolutionKt.a(callback, obj as URL)
            11 -> {
                obj as DisposableEffectScope
                CallbackMapper(12, callback)
                return EmptyDisposable()
            }
            12 -> {
                val value = obj as Float
                Logger2.d("ProgressBarSlider", "seekToEvent: $value", null)
                callback!!.invoke(value)
                return Unit
            }
            13 -> {
                val scope = obj as AnimatedContentTransitionScope<*>
                val destination = (scope.c() as NavBackStackEntry).destination as ComposeNavigator.Destination
                // No destination in the hierarchy supplies its own transition.
                for (parent in destination.hierarchy) {
                }
                // Unlike the cases that use the !! operator, a null callback yields null here
                // instead of throwing; otherwise the callback's result is cast before being
                // returned.
                return if (callback != null) callback.invoke(scope) as x.t0_2? else null
            }
            14 -> {
                // The callback runs before the synchronized block, so the lock is held only while
                // t1.l.d is replaced, not during the callback, and the value returned is the
                // callback's own result.
                val snapshot = callback!!.invoke(obj as t1.k_2) as t1.f_2
                synchronized(t1.l.c) {
                    t1.l.d = t1.l.d.f(snapshot.g())
                }
                return snapshot
            }
            15 -> {
                val item = obj as WebViewListener
                callback!!.invoke(item)
                return Unit
            }
            16 -> {
                val s = obj as String
                Logger2.d("Home", "Open music player: $s", null)
                callback!!.invoke(s)
                return Unit
            }
            17 -> return app.home.VisitedUrlCallback(callback).invoke(obj)
            18 -> return app.home.StringCallback(callback).invoke(obj)
            19 -> {
                val state = obj as a2.y_2
                // The callback is called only when b() reports true, and then always with false;
                // otherwise nothing is forwarded.
                if ((state as a2.z_2).b()) {
                    callback!!.invoke(false)
                }
                return Unit
            }
            20 -> {
                val g = obj as ImageState
                // Only a Loaded image reaches the callback, and a null callback is skipped here
                // instead of throwing; Empty, Loading and Error states are ignored.
                when (g) {
                    is ImageState.Empty -> {}
                    is ImageState.Loaded -> callback?.invoke(g)
                    is ImageState.Loading, is ImageState.Error -> {}
                }
                return Unit
            }
            21 -> {
                val s = obj as String
                Logger2.d("MainScreen", "Opening music player with uri: $s", null)
                callback!!.invoke(s)
                return Unit
            }
            22 -> {
                val p = obj as Destination
                Logger2.d("MainScreen", "Tabs: change tab: $p", null)
                callback!!.invoke(p)
                return Unit
            }
            // Cases 23 and 25 behave identically: the section is wrapped in a SettingsDestination,
            // so the callback receives a destination rather than the raw section.
            23, 25 -> {
                val b = obj as SettingsSection
                callback!!.invoke(SettingsDestination(b))
                return Unit
            }
            24 -> {
                val s2 = obj as String
                Logger2.d("Pages", "Opening music player with uri: $s2", null)
                callback!!.invoke(s2)
                return Unit
            }
            26 -> {
                val l1 = obj as Long
                // Returns the callback's own result instead of Unit; the cast fails on any
                // argument that is not a boxed Long.
                return callback!!.invoke(l1)
            }
            else -> {
                // Any handlerIndex not matched above ends up here, so an unknown index expects a
                // FeedItem and throws ClassCastException on anything else.
                val e = obj as FeedItem
                Logger2.d("RssReader", "Opening item: ${e.link}", null)
                callback!!.invoke(e)
                return Unit
            }
        }
    }
}
