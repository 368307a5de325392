package app.video

import android.webkit.ValueCallback
import app.readability.ReadabilityCallback
import app.webview2.TabWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.suspendCoroutine

/**
 * Suspending action on a [TabWebView]: variant 0 evaluates [url] as JavaScript and
 * returns its result, any other variant waits briefly and then loads [url].
 */
class UrlLoader(
    private val webView: TabWebView,
    private val url: String,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (variant) {
            0 -> {
                // Suspends until ReadabilityCallback resumes this continuation, so the script's
                // evaluation result becomes the return value of invoke.
                suspendCoroutine { continuation ->
                    webView.evaluateJavascript(
                        url,
                        ReadabilityCallback(continuation, 2) as ValueCallback<String>
                    )
                }
            }
            else -> {
                delay(100L)
                webView.loadUrl(url)
                // Loading yields no value, so this branch always returns Unit.
                Unit
            }
        }
}
