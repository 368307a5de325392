package app.flow

import app.browser.PopUpWebChromeClient
import app.config.RemoteConfigKey
import app.config.RemoteConfigRepository
import app.di.ServiceContainer
import app.ui5.SyncController
import app.ixronia.RecommendationRepository
import app.webview2.WebTab
import com.common.components.billing.proversion.ProVersionOptionsConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Suspend task without arguments; [kind] selects what is run on [source]. */
class ConfigLoader(
    val source: Any?,
    val kind: Int
) : suspend () -> Any? {
    /** The form Java callers use, with the completion the lambda was built with. */
    constructor(source: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Int) : this(source, kind)

    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val call = source as SuspendedCall
                call.invoke()
            }
            1 -> {
                val controller = source as SyncController
                // Marks the controller busy and waits until it resumes the stored continuation
                suspendCancellableCoroutine<Unit> { continuation ->
                    controller.state.busy.value = true
                    // The continuation is stored after busy is set; if the controller never
                    // resumes it, this call stays suspended until cancelled.
                    controller.pending = continuation
                }
                Unit
            }
            2 -> {
                val tab = source as WebTab
                // The popup block runs on the main thread, and its result becomes this task's
                // result.
                withContext(
                    Dispatchers.Main,
                    PopUpWebChromeClient(tab, null, 1) as suspend CoroutineScope.() -> Any?
                )
            }
            3 -> {
                val repository = source as RemoteConfigRepository
                // Fetch and activate runs before the options string is read and parsed.
                repository.fetchAndActivate()
                RemoteConfigKey.PREMIUM_OFFER_VIDEO_PLAYER
                val optionsJson = repository.firebaseConfig.getString("pro_version_config")
                val config: ProVersionOptionsConfig =
                    repository.mutex.fromJson(ProVersionOptionsConfig::class.java, optionsJson) as ProVersionOptionsConfig
                config
            }
            else -> {
                val container = source as ServiceContainer
                // Kind 4 and any other kind look up the repository from the container on every
                // call.
                val repository = container.recommendationRepository.value as RecommendationRepository
                repository.fetchRecommendations()
            }
        }
    }
}
