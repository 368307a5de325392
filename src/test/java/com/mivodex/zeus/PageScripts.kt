package com.mivodex.zeus

import android.webkit.JavascriptInterface
import java.net.URL
import java.util.concurrent.Executors
import org.htmlunit.corejs.javascript.Context
import org.htmlunit.corejs.javascript.LambdaFunction
import org.htmlunit.corejs.javascript.NativeObject
import org.htmlunit.corejs.javascript.Scriptable
import org.htmlunit.corejs.javascript.ScriptableObject
import org.htmlunit.corejs.javascript.Undefined
import org.htmlunit.BrowserVersion
import org.htmlunit.HttpMethod
import okhttp3.RequestBody.Companion.asRequestBody
import org.htmlunit.WebResponse
import org.htmlunit.StringWebResponse
import org.htmlunit.WebClient
import org.htmlunit.WebConnection
import org.htmlunit.WebWindow
import org.htmlunit.Page
import org.htmlunit.WebRequest
import org.htmlunit.html.HtmlPage

/**
 * The host WebView's JavaScript (HostWebView): a script the app gives a page runs on the page's
 * document in HtmlUnit (a DOM and a JavaScript engine), as a WebView runs it, and its value comes
 * back as JSON ("null" when it has none or fails). A page's document is built from its text on the
 * first script and keeps what the scripts do to it; it loads nothing it names (the host fetched
 * the page's parts). The app's JavaScript interfaces that the WebView held when the page loaded are
 * the page's window.NAME (their @JavascriptInterface methods, run on a bridge thread while the page
 * waits, as a WebView runs them); an element's fullscreen request and the document's exit go to
 * [Document.fullscreen]; its camera and microphone requests, to the view's chrome client; its
 * navigation (a link, a script's location) goes to [Document.navigate] and its window.open to
 * [Document.open], and the page stays as it was.
 */
object PageScripts {
    class Document(
        val url: String,
        val text: String,
        val interfaces: Map<String, Any> = emptyMap(),
        val fullscreen: (Boolean) -> Unit = {},
        /** The WebView whose chrome client is asked for the page's camera and microphone. */
        val view: android.webkit.WebView? = null,
        /** The page's own navigation of its window: a link, a script's location. */
        val navigate: (String) -> Unit = {},
        /** The page's window.open: the address and the features it gave ("" for none). */
        val open: (String, String) -> Unit = { _, _ -> },
    ) {
        internal var client: WebClient? = null
        internal var page: HtmlPage? = null

        fun close() = client?.close()
    }

    fun run(document: Document?, script: String): String {
        val doc = document ?: return "null"
        return try {
            val page = doc.page ?: open(doc).also { doc.page = it }
            val quoted = org.json.JSONObject.quote(script)
            page.executeJavaScript("JSON.stringify(eval($quoted))").javaScriptResult as? String ?: "null"
        } catch (e: Exception) {
            "null"
        }
    }

    /** The files chosen for the document's focused file input, which hears its change. */
    fun chooseFiles(document: Document?, files: List<java.io.File>) {
        val page = document?.page ?: return
        val input = page.focusedElement as? org.htmlunit.html.HtmlFileInput ?: return
        input.setFiles(*files.toTypedArray())
        input.fireEvent(org.htmlunit.javascript.host.event.Event.TYPE_CHANGE)
        // The form a change handler submits is sent, as a browser sends it.
        page.webClient.loadDownloadedResponses()
    }

    /** A form the page posts (multipart, as an upload is), sent to the network. */
    private fun post(request: WebRequest): WebResponse {
        val form = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
        for (pair in request.requestParameters) {
            val file = (pair as? org.htmlunit.util.KeyDataPair)?.file
            if (file != null) form.addFormDataPart(pair.name, file.name, file.asRequestBody())
            else form.addFormDataPart(pair.name, pair.value)
        }
        val call = okhttp3.Request.Builder().url(request.url.toString()).post(form.build()).build()
        val answer = okhttp3.OkHttpClient().newCall(call).execute().use { it.body?.string().orEmpty() }
        return StringWebResponse(answer, request.url)
    }

    private fun open(doc: Document): HtmlPage {
        val client = object : WebClient(BrowserVersion.CHROME) {
            // The page's window.open and its links' navigation go to the host before its scripts run (they may open a window as it loads).
            override fun initialize(window: WebWindow, page: Page) {
                super.initialize(window, page)
                if (window != window.topWindow) return
                val scope = window.getScriptableObject<Scriptable>()
                ScriptableObject.putProperty(scope, "open", LambdaFunction(scope, "open", 3) { _, _, _, args ->
                    val features = args.getOrNull(2)?.takeUnless { it is Undefined }?.let(Context::toString).orEmpty()
                    doc.open(URL(URL(doc.url), Context.toString(args[0])).toString(), features); null
                })
                ScriptableObject.putProperty(scope, "__navigate", LambdaFunction(scope, "__navigate", 1) { _, _, _, args -> doc.navigate(Context.toString(args[0])); null })
            }

            // A script's change of the page's location goes to the host; a form's post is sent.
            override fun download(window: WebWindow, target: String?, request: WebRequest, checkHash: Boolean, attachment: String?, description: String?) =
                if (request.httpMethod == HttpMethod.GET && window == window.topWindow) doc.navigate(request.url.toString())
                else super.download(window, target, request, checkHash, attachment, description)
        }.apply {
            options.isCssEnabled = false
            options.isThrowExceptionOnScriptError = false
            options.isThrowExceptionOnFailingStatusCode = false
            webConnection = object : WebConnection {
                override fun getResponse(request: WebRequest): WebResponse =
                    if (request.httpMethod == HttpMethod.POST) post(request) else StringWebResponse("", request.url)

                override fun close() {}
            }
        }
        doc.client = client
        client.loadWebResponseInto(StringWebResponse(doc.text, URL(doc.url)), client.currentWindow)
        (client.currentWindow.enclosedPage as HtmlPage).executeJavaScript(MEDIA + LINKS)
        val window = client.currentWindow.getScriptableObject<Scriptable>()
        doc.interfaces.forEach { (name, target) -> ScriptableObject.putProperty(window, name, bridge(window, target)) }
        val element = ScriptableObject.getProperty(ScriptableObject.getProperty(window, "Element") as Scriptable, "prototype") as Scriptable
        val document = ScriptableObject.getProperty(window, "document") as Scriptable
        for ((owner, name, on) in listOf(Triple(element, "requestFullscreen", true), Triple(element, "webkitRequestFullscreen", true),
            Triple(document, "exitFullscreen", false), Triple(document, "webkitExitFullscreen", false))) {
            ScriptableObject.putProperty(owner, name, LambdaFunction(window, name, 0) { _, _, _, _ -> doc.fullscreen(on); Undefined.instance })
        }
        ScriptableObject.putProperty(window, "__askMedia", LambdaFunction(window, "__askMedia", 1) { _, _, _, args ->
            askMedia(doc, Context.toString(args[0]).split(",").toTypedArray()); Undefined.instance
        })
        return client.currentWindow.enclosedPage as HtmlPage
    }

    /**
     * The page's getUserMedia: the chrome client is asked for its resources on the main thread, as a
     * WebView asks it, and its grant or deny settles the page's promise.
     */
    private fun askMedia(doc: Document, resources: Array<String>) {
        val view = doc.view ?: return
        val request = object : android.webkit.PermissionRequest() {
            override fun getOrigin() = android.net.Uri.parse(doc.url)
            override fun getResources() = resources
            override fun grant(granted: Array<String>) { doc.page?.executeJavaScript("__media[0]({})") }
            override fun deny() { doc.page?.executeJavaScript("__media[1](new Error('NotAllowedError'))") }
        }
        android.os.Handler(android.os.Looper.getMainLooper()).post { view.webChromeClient?.onPermissionRequest(request) }
    }

    /**
     * The host's media (it has no decoder): a media element plays and pauses, and moves to the time
     * it is given, telling the page as a player does; its media has no length and no time passes.
     */
    private const val MEDIA = """(function () {
  var media = HTMLMediaElement.prototype;
  function tell(element, names) { names.forEach(function (name) { element.dispatchEvent(new Event(name)); }); }
  function value(name, initial) { Object.defineProperty(media, name, { get: function () { return name in this.__media ? this.__media[name] : initial; }, configurable: true }); }
  Object.defineProperty(media, '__media', { get: function () { return this.___media || (this.___media = {}); } });
  value('paused', true); value('duration', NaN); value('muted', false); value('volume', 1); value('buffered', { length: 0 });
  Object.defineProperty(media, 'currentTime', { get: function () { return this.__media.currentTime || 0; },
    set: function (time) { this.__media.currentTime = time; tell(this, ['seeking', 'seeked', 'timeupdate']); } });
  media.play = function () { if (this.paused) { this.__media.paused = false; tell(this, ['play', 'playing']); } return Promise.resolve(); };
  media.pause = function () { if (!this.paused) { this.__media.paused = true; tell(this, ['pause']); } };
  Object.defineProperty(navigator, 'mediaDevices', { value: { getUserMedia: function (wanted) {
    return new Promise(function (ok, no) { window.__media = [ok, no];
      __askMedia([wanted.audio ? 'android.webkit.resource.AUDIO_CAPTURE' : '', wanted.video ? 'android.webkit.resource.VIDEO_CAPTURE' : ''].filter(Boolean).join()); });
  } } });
})();"""

    /** A click on a link (or in one) that the page lets through navigates to it, in a new window for target _blank. */
    private const val LINKS = """addEventListener('click', function (e) {
  var link = e.target.closest && e.target.closest('a[href]');
  if (!link || e.defaultPrevented) return;
  e.preventDefault();
  link.target == '_blank' ? open(link.href) : __navigate(link.href);
});"""

    private val bridgeThread = Executors.newSingleThreadExecutor { Thread(it, "JavaBridge").apply { isDaemon = true } }

    /** A JavaScript interface's object as the page sees it: its @JavascriptInterface methods. */
    private fun bridge(scope: Scriptable, target: Any): Scriptable {
        val methods = NativeObject().also { it.parentScope = scope; it.prototype = ScriptableObject.getObjectPrototype(scope) }
        for (method in target.javaClass.methods.filter { it.isAnnotationPresent(JavascriptInterface::class.java) }) {
            ScriptableObject.putProperty(methods, method.name, LambdaFunction(scope, method.name, method.parameterCount) { _, _, _, args ->
                val values = method.parameterTypes.mapIndexed { i, type -> Context.jsToJava(args.getOrElse(i) { Undefined.instance }, type) }
                Context.javaToJS(bridgeThread.submit<Any?> { method.invoke(target, *values.toTypedArray()) }.get(), scope)
            })
        }
        return methods
    }
}
