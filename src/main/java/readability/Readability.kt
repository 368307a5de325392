package readability

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.Toast
import app.core.Logger2
import app.dates.DateUtils
import app.readability.ReadabilityCallback
import app.readability.ReadabilityScriptLoader
import app.webview2.WebTab
import com.common.components.readability.Article
import com.mivodex.zeus.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.suspendCoroutine

/**
 * Reader mode: shows a tab's page as a plain article. The service container makes it (it names it
 * ReadabilityProvider); the reader's other callers name it ArticleFormatter (css), ReadabilityHelper
 * (open) and, in its script loader, KeyboardActionType (context).
 */
class Readability(val context: Context) {
    /** The article page's stylesheet. */
    val css = lazy(ReadabilityScriptLoader(this, 1))

    /** readability.js with its getArticle() call: the script's value is the page's article. */
    val script = lazy(ReadabilityScriptLoader(this, 2))

    /**
     * Opens [tab]'s page in reader mode (written from its caller, the tab toolbar's reader button):
     * readability.js finds the page's article in the tab's WebView, and the tab shows it as a plain
     * page at the page's address. A page with no article stays as it is.
     */
    suspend fun open(context: Context, tab: WebTab) {
        val webView = tab.webView ?: return
        val uri = tab.state.currentUri.value
        @Suppress("UNCHECKED_CAST")
        val article = suspendCoroutine<Any?> {
            webView.evaluateJavascript(script.value as String, ReadabilityCallback(it, 0) as ValueCallback<String>)
        } as Article? ?: return
        show(context, webView, uri, articleToHtml(article))
    }

    // Moved out of the merged app.core2.SuspendTaskContinuation, kind 26, which hands it on.
    fun articleToHtml(article: Article): String {
        val str: String = ""
        try {
            var publishedTime: String? = article.publishedTime
            if (publishedTime != null) {
                val time: ZonedDateTime? = DateUtils.parseZonedDateTime(publishedTime)
                // The pattern gives a two-digit day, an English month abbreviation, a
                // four-digit year and 24-hour time. If parsing fails, the raw
                // publishedTime string is shown instead.
                val formatted: String? =
                    time?.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.ENGLISH))
                if (formatted != null) {
                    publishedTime = formatted
                }
            }
            // Date, site name, excerpt and title are HTML-encoded. The content and the CSS
            // are inserted without encoding.
            val str2: String = if (publishedTime != null) "<p>${TextUtils.htmlEncode(publishedTime)}</p>" else ""
            val obj2: Any? = article.siteName
            val str3: String = if (obj2 != null) "<p>${TextUtils.htmlEncode(obj2.toString())}</p>" else ""
            val obj3: Any? = article.excerpt
            val str4: String = if (obj3 != null) "<p>${TextUtils.htmlEncode(obj3.toString())}</p>" else ""
            val str5: String = article.content.take(1000)
            val locale: Locale = Locale.ROOT
            val str6: String = str5.lowercase(locale)
            val titleStart: String = article.title.take(20).lowercase(locale)
            val str7: String
            // The heading is left out when the first 20 characters of the title,
            // lowercased, already appear in the first 1000 characters of the content. For
            // a title of "Rain expected across the north", the text "rain expected across"
            // is searched for.
            if (str6.contains(titleStart)) {
                str7 = ""
            } else {
                str7 = "<h2>${TextUtils.htmlEncode(article.title)}</h2>"
            }
            Logger2.d("Readability", "articleToHtml: ${article.content}", null)
            return "\n" +
                    "                <html>\n" +
                    "                <head>\n" +
                    "                <meta charset=\"UTF-8\">\n" +
                    "                <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "                <style>\n" +
                    "                " + (css.value as String?) + "\n" +
                    "                </style>\n" +
                    "                <title>" + TextUtils.htmlEncode(article.title) + "</title>\n" +
                    "                </head>\n" +
                    "                <body>\n" +
                    "                " + str7 + "\n" +
                    "                " + str2 + "\n" +
                    "                " + str3 + "\n" +
                    "                " + str4 + "\n" +
                    "                " + article.content + "\n" +
                    "                </body>\n" +
                    "                </html>\n" +
                    "            "
        } catch (e: Exception) {
            // Any failure while building the page is logged, and str is returned in place
            // of the HTML.
            Logger2.e("Readability", "articleToHtml", e)
            return str
        }
    }

    companion object {
        /**
         * Shows the article page [html] in [webView] at the page's address [uri], and tells that
         * reader mode is on (moved out of the merged app.ui.content.BrowserTaskLambda, kind 14,
         * which hands it on).
         */
        fun show(context: Context, webView: WebView, uri: Uri, html: String) {
            Toast.makeText(context, R.string.reader_mode_enabled, 0).show()
            webView.loadDataWithBaseURL(uri.toString(), html, "text/html", "UTF-8", null)
        }
    }
}
