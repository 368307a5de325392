/*
 * Packs an action selector and two untyped arguments into one no-argument function object, so many
 * unrelated callbacks can share a single class. Calling it runs the branch chosen by type. That
 * branch casts arg0 and arg1 to the exact types it expects, so each type must be paired with
 * arguments in the right order or the cast throws ClassCastException. The secondary constructors
 * fix that pairing for types 24, 25 and 26. Types 12 and 26 both use the lazily created shared
 * Analytics instance, and the larger branches are split into private helpers.
 */
package app.dispatch4

import analytics.Analytics
import analytics.ConfirmEvent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.collection.ScatterSet
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavigatorState
import androidx.navigation.compose.ComposeNavigator
import billing.PremiumManager
import app.browser.BrowserActionHandler
import com.common.videofinder.VideoRecommendation
import com.mivodex.zeus.R
import com.google.android.gms.internal.play_billing.KeyIndexMap
import events.AnalyticsOwner
import app.exoplayer.RecommendationClickEvent
import app.config.Feature
import features.FeatureFlags
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.CookieEncoding
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.server.netty.NettyApplicationCall
import io.ktor.server.netty.cio.NettyHttpResponsePipeline
import io.ktor.server.request.RequestCookies
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import java.time.Duration
import jsoninternal.JsonDescriptorSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import lazylayout.LayoutStateHolder
import lazylist.ListContent
import lazylist.ListItemProvider
import lazylist.ListState
import app.core.Logger2
import app.main.ZeusAppViewModel
import navigation.BackNavigator
import permissions.PermissionGate
import prompts.PromptViewModel
import ranges.IndexRange
import runtime.ScopeInvalidator
import saveable.StateRegistry
import saveable.StateStore
import tabs.TabNavigator
import textlinks.LinkStyleScope
import textlinks.TextLinkScope
import util.UrlUtils
import webview.BrowserChromeClient
import webview.BrowserWebView

/**
 * Runs one of several small actions, selected by [type], on the two captured arguments.
 */
@OptIn(InternalSerializationApi::class)
class ActionRunner(
    @JvmField val type: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
) : () -> Any? {

    /**
     * Stores url as arg0 and browser as arg1 because menuAction reads them back in that order.
     */
    constructor(browser: BrowserActionHandler, url: String) : this(26, url, browser)

    /**
     * Fixes type 24, whose branch opens the link held by range through uriHandler.
     */
    constructor(scope: TextLinkScope?, range: AnnotatedString.Range<*>, uriHandler: AndroidUriHandler) :
        this(24, range, uriHandler)

    /**
     * Fixes type 25, which popBackStackUpTo handles by trimming the navigator state's back stack
     * at popUpTo.
     */
    constructor(state: NavigatorState, popUpTo: NavBackStackEntry, saveState: Boolean) :
        this(25, state, popUpTo)

    /**
     * Each branch returns either a computed value or Unit, so callers that only want the side
     * effect can ignore the result.
     */
    override operator fun invoke(): Any? {
        return when (type) {
            0 -> {
                val serialName = arg0 as String
                val serializer = arg1 as SingletonSerializer
                // Builds an object-kind descriptor under serialName, with DescriptorSetup filling
                // it in for serializer.
                buildSerialDescriptor(serialName, StructureKind.OBJECT, builder = DescriptorSetup(0, serializer))
            }
            1 -> PermissionDenyAction(arg0, arg1).invoke()
            2 -> WebViewBackAction(arg0, arg1).invoke()
            3 -> {
                val elements = arg0 as ScatterSet<Any?>
                val invalidator = arg1 as ScopeInvalidator
                // Invalidates each element with one call per element; an empty set does nothing.
                elements.forEach { element -> invalidator.invalidate(element) }
                Unit
            }
            4 -> {
                val owner = arg0 as AnalyticsOwner
                val onConfirm = arg1 as () -> Any?
                owner.analytics.track(ConfirmEvent())
                onConfirm()
                Unit
            }
            5 -> OkHttpEngineKt.bodyChannel(arg0 as CoroutineContext, arg1 as OutgoingContent)
            6 -> Url.pathFrom(arg0 as List<*>, arg1 as Url)
            7 -> NettyHttpResponsePipeline.processCall(
                arg0 as NettyHttpResponsePipeline,
                arg1 as NettyApplicationCall
            )
            8 -> RequestCookies.parseCookies(arg0 as String, arg1 as CookieEncoding)
            9 -> WebSocketExtensionsConfig.installExtension(
                arg0 as WebSocketExtensionFactory<*, *>,
                arg1 as (Any?) -> Any?
            )
            10 -> {
                val contentState = arg0 as State<*>
                val listState = arg1 as ListState
                val content = contentState.value as ListContent
                // Keys are mapped only for the nearest index range around the current scroll
                // position, using the same content snapshot that is passed to the provider.
                val nearestRange = listState.scrollPosition.nearestRange.value as IndexRange
                val keyIndexMap = KeyIndexMap(nearestRange, content)
                ListItemProvider(listState, content, keyIndexMap)
            }
            11 -> {
                val position = arg0 as MutableStateFlow<Duration>
                val duration = arg1 as MutableStateFlow<Duration>
                val positionMillis = position.value.toMillis().toFloat()
                // For a position of 30000 ms and a duration of 120000 ms this yields 0.25; with a
                // duration of 0 the divisor becomes 1, so the raw position in milliseconds is
                // returned.
                val durationMillis = duration.value.toMillis()
                // Guard against a zero or negative duration.
                positionMillis / durationMillis.coerceAtLeast(1L)
            }
            12 -> {
                val recommendation = arg0 as VideoRecommendation
                val onClick = arg1 as (Any?) -> Any?
                val analytics = analyticsInstance()
                // Only the domain of the recommendation URL goes into the click event, and then
                // the whole recommendation is handed to onClick.
                val domain = UrlUtils.domainOf(recommendation.url)
                analytics.track(RecommendationClickEvent(domain))
                onClick(recommendation)
                Unit
            }
            13 -> {
                val onValueChangeFinished = arg0 as (Any?) -> Any?
                val value = (arg1 as FloatState).floatValue
                // Logs the slider value read when this runs, then passes that same value to the
                // callback.
                Logger2.d("ProgressBarSlider", "onValueChangeFinished: $value", null)
                onValueChangeFinished(value)
                Unit
            }
            14 -> {
                val navController = arg0 as NavController
                val onExit = arg1 as () -> Any?
                val iterator = navController.impl.backQueue.reversed().iterator()
                // Skip the current entry.
                if (iterator.hasNext()) {
                    iterator.next()
                }
                // Walking newest first, the first entry whose destination is not a graph is the
                // screen below the current one; for a queue of graph, A, B the walk sees B, skips
                // it, then picks A.
                val previousEntry = iterator.asSequence().firstOrNull { it.destination !is NavGraph }
                val route = previousEntry?.destination?.impl?.route as String?
                if (route != null) {
                    navController.popBackStack()
                } else {
                    onExit()
                }
                Unit
            }
            15 -> {
                val permission = arg0 as PermissionGate
                val onGranted = arg1 as () -> Any?
                if (permission.isGranted()) {
                    onGranted()
                } else {
                    permission.request()
                }
                Unit
            }
            16 -> {
                val descriptor = arg0 as SerialDescriptor
                val json = arg1 as Json
                // LinkedHashMap keeps alternative names in element order, and each entry maps a
                // name to the index of the element that declares it.
                val names: MutableMap<String, Int> = LinkedHashMap()
                JsonDescriptorSupport.checkNaming(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    // singleOrNull yields null when an element has no JsonNames or has more than
                    // one, and such an element adds no names.
                    val jsonNames = descriptor.getElementAnnotations(index)
                        .filterIsInstance<JsonNames>()
                        .singleOrNull()
                    jsonNames?.names?.forEach { name ->
                        val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                        // A name claimed by two elements throws: if element 0 lists id and key and
                        // element 1 also lists key, the second key fails with a message naming
                        // both elements.
                        if (names.containsKey(name)) {
                            throw SerializationException(
                                "The suggested name '$name' for $entity ${descriptor.getElementName(index)}" +
                                    " is already one of the names for $entity " +
                                    "${descriptor.getElementName(names.getValue(name))} in $descriptor"
                            )
                        }
                        names[name] = index
                    }
                }
                // An empty result is returned as the shared emptyMap instead of the unused
                // LinkedHashMap.
                if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            17 -> {
                val registry = arg0 as StateRegistry
                val store = arg1 as StateStore
                // Starts the holder with no previously saved values.
                LayoutStateHolder(registry, emptyMap(), store)
            }
            18 -> {
                val context = arg0 as Context
                val onCreated = arg1 as () -> Any?
                Toast.makeText(context, R.string.folder_created, Toast.LENGTH_SHORT).show()
                onCreated()
                Unit
            }
            19 -> app.main.OpenSearchAction(arg0, arg1).invoke()
            20 -> {
                val tabNavigator = arg0 as TabNavigator
                val onHome = arg1 as () -> Any?
                tabNavigator.showHome()
                onHome()
                Unit
            }
            22 -> {
                val newValue = arg0 as TextFieldValue
                val state = arg1 as MutableState<TextFieldValue>
                // Writes back only when the selection or composition changed, so a new value that
                // differs only in text leaves state untouched; a selection moving from 3..3 to
                // 4..4 updates state.
                if (newValue.selection != state.value.selection ||
                    newValue.composition != state.value.composition
                ) {
                    state.value = newValue
                }
                Unit
            }
            23 -> {
                val scope = arg0 as TextLinkScope?
                var text = arg1 as AnnotatedString
                // With a null scope the text from arg1 is returned as given.
                if (scope != null) {
                    val annotators = scope.styleAnnotators
                    val updated: AnnotatedString?
                    if (annotators.isEmpty()) {
                        updated = scope.text
                    } else {
                        val styleScope = LinkStyleScope(scope.text)
                        // Annotators run in list order on one shared LinkStyleScope, so later ones
                        // see the styling applied by earlier ones.
                        for (index in 0 until annotators.size) {
                            annotators[index](styleScope)
                        }
                        updated = styleScope.text
                    }
                    // The result is stored back into scope.text; if it is null, the original text
                    // from arg1 is returned unchanged.
                    scope.text = updated
                    if (updated != null) {
                        text = updated
                    }
                }
                text
            }
            24 -> {
                val range = arg0 as AnnotatedString.Range<*>
                val uriHandler = arg1 as AndroidUriHandler
                val annotation = range.item as LinkAnnotation
                // Only URL annotations are opened; other link kinds do nothing here.
                if (annotation is LinkAnnotation.Url) {
                    try {
                        val url = annotation.url
                        try {
                            val context: Context = uriHandler.context
                            val uri = Uri.parse(url)
                            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        } catch (e: ActivityNotFoundException) {
                            // When no activity can handle the ACTION_VIEW intent, the failure is
                            // rethrown as IllegalArgumentException, and the outer catch takes it,
                            // so a link that cannot be opened ends with Unit.
                            throw IllegalArgumentException("Can't open $url.", e)
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                }
                Unit
            }
            25 -> popBackStackUpTo()
            26 -> menuAction()
            27 -> {
                (arg0 as ComposeNavigator).popBackStack(arg1 as NavBackStackEntry, false)
                Unit
            }
            28 -> {
                val flags = arg0 as FeatureFlags
                val premium = arg1 as PremiumManager
                // True only when the premium recommendation feature is enabled and the user is not
                // premium, with premium status read at call time.
                flags.isEnabled(Feature.VIDEO_RECOMMENDATIONS_PREMIUM) && !premium.isPremium().value
            }
            else -> {
                // Any type not matched above, such as 21, lands here and expects a Boolean state
                // and a PromptViewModel.
                val shown = arg0 as MutableState<Boolean>
                val viewModel = arg1 as PromptViewModel
                shown.value = true
                viewModel.promptVisible.value = false
                viewModel.promptAccepted.value = true
                // Prompt state is updated before onPromptAccepted runs, so the callback sees the
                // prompt already hidden and accepted.
                viewModel.onPromptAccepted()
                Unit
            }
        }
    }

    private fun popBackStackUpTo(): Any {
        val state = arg0 as NavigatorState
        val popUpTo = arg1 as NavBackStackEntry
        // Holding backStackLock keeps the read and the replacement of the list together, so
        // another holder of the lock cannot change the stack in between.
        synchronized(state.backStackLock) {
            val backStack = state.backStackFlow
            val remaining = ArrayList<NavBackStackEntry>()
            // Copies the entries below popUpTo and drops popUpTo and everything above it: for A,
            // B, C with popUpTo B the stack becomes A. If popUpTo is absent, the stack is replaced
            // by an equal copy.
            for (entry in backStack.value) {
                if (entry == popUpTo) {
                    break
                }
                remaining.add(entry)
            }
            backStack.value = remaining
        }
        return Unit
    }

    private fun menuAction(): Any {
        val browser = arg1 as BrowserActionHandler
        val url = arg0 as String
        // Opens url in the browser first, then logs the click with the url attached.
        browser.invoke(url)
        val analytics = analyticsInstance()
        analytics.logEvent("captcha_detected_banner_click", mapOf("url" to url))
        return Unit
    }

    // Lazily creates the shared analytics instance.
    private fun analyticsInstance(): Analytics {
        if (Analytics.instance == null) {
            synchronized(Analytics::class.java) {
                // The second check inside the lock stops a thread that waited on the lock from
                // replacing an instance that another thread has just created.
                if (Analytics.instance == null) {
                    Analytics.instance = Analytics()
                }
            }
        }
        return Analytics.instance!!
    }
}
