package com.mivodex.zeus

import java.net.URL
import org.htmlunit.BrowserVersion
import org.htmlunit.HttpMethod
import okhttp3.RequestBody.Companion.asRequestBody
import org.htmlunit.WebResponse
import org.htmlunit.StringWebResponse
import org.htmlunit.WebClient
import org.htmlunit.WebConnection
import org.htmlunit.WebRequest
import org.htmlunit.html.HtmlPage
import android.webkit.JavascriptInterface
import org.htmlunit.corejs.javascript.BaseFunction
import org.htmlunit.corejs.javascript.Context
import org.htmlunit.corejs.javascript.NativeObject
import org.htmlunit.corejs.javascript.Scriptable
import org.htmlunit.corejs.javascript.ScriptableObject

/**
 * The host WebView's JavaScript (HostWebView): a script the app gives a page runs on the page's
 * document in HtmlUnit (a DOM and a JavaScript engine), as a WebView runs it, and its value comes
 * back as JSON ("null" when it has none or fails); the page's scripts reach the app's JavaScript
 * interfaces (its bridges) by their names. A page's document is built from its text on the
 * first script and keeps what the scripts do to it; it loads nothing it names (the host fetched
 * the page's parts).
 */
object PageScripts {
    class Document(val url: String, val text: String, val bridges: Map<String, Any> = emptyMap()) {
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

    /** A page's view of [bridge]: its methods marked @JavascriptInterface, as a WebView shows them. */
    private fun bridgeObject(bridge: Any) = NativeObject().apply {
        for (method in bridge.javaClass.methods.filter { it.isAnnotationPresent(JavascriptInterface::class.java) }) {
            ScriptableObject.putProperty(this, method.name, object : BaseFunction() {
                override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable?, args: Array<Any?>): Any? =
                    method.invoke(bridge, *Array(method.parameterCount) { Context.jsToJava(args.getOrNull(it), method.parameterTypes[it]) })
            })
        }
    }

    private fun open(doc: Document): HtmlPage {
        val client = WebClient(BrowserVersion.CHROME).apply {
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
        // The app's JavaScript interfaces, as the page's global objects of their names.
        val window = client.currentWindow.getScriptableObject<ScriptableObject>()
        doc.bridges.forEach { (name, bridge) -> ScriptableObject.putProperty(window, name, bridgeObject(bridge)) }
        return client.currentWindow.enclosedPage as HtmlPage
    }
}
