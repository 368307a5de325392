package com.mivodex.zeus

import java.net.URL
import org.htmlunit.BrowserVersion
import org.htmlunit.StringWebResponse
import org.htmlunit.WebClient
import org.htmlunit.WebConnection
import org.htmlunit.WebRequest
import org.htmlunit.html.HtmlPage

/**
 * The host WebView's JavaScript (HostWebView): a script the app gives a page runs on the page's
 * document in HtmlUnit (a DOM and a JavaScript engine), as a WebView runs it, and its value comes
 * back as JSON ("null" when it has none or fails). A page's document is built from its text on the
 * first script and keeps what the scripts do to it; it loads nothing it names (the host fetched
 * the page's parts).
 */
object PageScripts {
    class Document(val url: String, val text: String) {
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

    /** The files chosen for the document's focused file input. */
    fun chooseFiles(document: Document?, files: List<java.io.File>) {
        val page = document?.page ?: return
        (page.focusedElement as? org.htmlunit.html.HtmlFileInput)?.setFiles(*files.toTypedArray())
    }

    private fun open(doc: Document): HtmlPage {
        val client = WebClient(BrowserVersion.CHROME).apply {
            options.isCssEnabled = false
            options.isThrowExceptionOnScriptError = false
            options.isThrowExceptionOnFailingStatusCode = false
            webConnection = object : WebConnection {
                override fun getResponse(request: WebRequest) = StringWebResponse("", request.url)
                override fun close() {}
            }
        }
        doc.client = client
        client.loadWebResponseInto(StringWebResponse(doc.text, URL(doc.url)), client.currentWindow)
        return client.currentWindow.enclosedPage as HtmlPage
    }
}
