package app.player

import android.webkit.WebView
import handlers.MessageBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Posts a message to the page's window (untied from app.main.DispatchSuspendLambda, case 16, with
 * the web view as firstArg and the message as secondArg; the hub hands that case on here).
 */
class PostMessageTask(
  @JvmField
  val webView: WebView,
  @JvmField
  val message: LinkedHashMap<*, *>,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? = post()

  suspend fun post(): Any? {
    // The message is inserted verbatim as a JavaScript expression, so it must already be a
    // valid literal. It is posted with target origin '*'.
    val message = withContext(ms.d_2.f, MessageBuilder(message)) as String
    webView
      .evaluateJavascript("(function () { window.postMessage(" + message + ", '*');})();", null)
    return Unit
  }
}
