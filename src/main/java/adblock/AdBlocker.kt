package adblock

import apk.install.ApkInstallUtils
import app.core.Logger2
import app.data.ClearActionHandler
import com.common.components.adblocker.RsAdBlocker
import fs.n0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.Context
import android.webkit.ValueCallback
import android.webkit.WebView
import org.json.JSONObject
import java.io.File
import java.util.Collections

/**
 * Checks whether URLs requested by a webpage should be blocked,
 * using the native ad blocking engine.
 * The filter lists are loaded from the network when the engine is initialized.
 */
class AdBlocker(app: Context) {
	
	val name = ""
	
	/** the scope used to call suspending functions */
	@JvmField val scope = CoroutineScope(n0_2.b)
	
	/** the engine used to check against rules */
	private val engine = lazy(
		ClearActionHandler(10)
	)
	/** the thread-safe map of URLs that were requested as iframes */
	private val iframeUrls = Collections.synchronizedMap(LruMap(128, 0.75f, true))
	/** the lazy loaded abCssLoader.js asset script */
	private val cssLoaderScript = lazy(ResourceSupplier(app, 0))
	/** the lazy loaded test.js asset script */
	private val testScript = lazy(ResourceSupplier(app, 1))
	/** the lazy loaded getClassesAndIds.js asset script */
	private val classesAndIdsScript = lazy(ResourceSupplier(app, 2))
	/** the directory passed to the engine when it is initialized */
	private val storageDirLazy = lazy(ResourceSupplier(app, 3))
	/** the lazy loaded language code of the app's locale, a second filter-list language */
	private val languageCodeLazy = lazy(ResourceSupplier(app, 6))
	
	/** whether the engine finished initializing or not */
	private var rulesLoaded = false
	/** whether the engine started initializing or not */
	private var initStarted = false
	
	init {
		scope.launch(block = EngineInitBlock(this, app, null) as suspend CoroutineScope.() -> Unit)
	}
	
	/**
	 * Loads the rules resources and initializes the engine, only once
	 * needs an internet connection to load the rules resources
	 */
	suspend fun initEngine(langCodes: ArrayList<String?>, slow: Boolean) {
		// Only the first call proceeds. A later call returns at once even if the first failed, so
		// initialization is not retried.
		if (initStarted) return
		initStarted = true
		delay(2000)
		// The storage directory is created before its path goes to the engine.
		if (!getStorageDir().exists()) {
			getStorageDir().mkdirs()
		}
		
		Logger2.d(
			"AdBlocker",
			"init: slow device: " + slow + " | langCodes: " + langCodes,
			null
		)
		try {
			val engine = getEngine()
			val indexUrl =
				if (slow) "https://files.adlists.example/files/adblocker/index_lite.json"
				else "https://files.adlists.example/files/adblocker/index.json"
			engine.initEngineFromApi(
				langCodes,
				indexUrl, getStorageDir().absolutePath, false
			)
			// This is set only when initEngineFromApi returns normally. On an exception it stays
			// false and the error is logged.
			rulesLoaded = true
			Logger2.d("AdBlocker", "rules loaded", null)
		} catch (e: Exception) {
			Logger2.e("AdBlocker", "init: ", e)
		}
	}
	
	/** checks if the raw link is blocked or not */
	fun checkRawRequest(url: String, sourceUrl: String): BlockResult {
		// Only schemes beginning with "http" reach the engine; any other scheme passes unblocked.
		if (!url.startsWith("http")) return BlockResult.NOT_BLOCKED
		// Both strings are capped at 1000 characters, so a 1500-character URL is checked by its
		// first 1000.
		val url2 = if (url.length > 1000) url.take(1000) else url
		val sourceUrl2 = if (sourceUrl.length > 1000) sourceUrl.take(1000) else sourceUrl
		val engine = getEngine()
		return engine.checkNetworkRequestRawSync(url2, sourceUrl2, "document")
	}
	
	/**
	 * Checks if the request url is blocked or not
	 * @param subDocument whether the request is loading an iframe or not
	 */
	fun checkRequest(
		url: String,
		sourceUrl: String,
		requestHeaders: Map<String?, String?>,
		subDocument: Boolean
	): BlockResult {
		val host = ApkInstallUtils.getHostFromUrl(sourceUrl)
		// Requests from these Google sign-in and consent pages are never blocked.
		if (host == "accounts.google.com" ||
			host == "consent.google.com"
		) {
			return BlockResult.NOT_BLOCKED
		}
		// Header keys must match exactly, and missing headers are passed as empty strings.
		val contentType = requestHeaders["Content-Type"] ?: ""
		val accept = requestHeaders["Accept"] ?: ""
		val xrw = requestHeaders["X-Requested-With"] ?: ""
		val isLinkFromIframe = if (subDocument) {
			// Checking and inserting under one lock means only one caller logs a URL as new.
			val isNew = synchronized(iframeUrls) {
				iframeUrls.put(url, Unit) == null
			}
			if (isNew) {
				Logger2.i("AdBlocker", "new iframe URL detected: $url")
			}
			true
		} else iframeUrls.containsKey(url)
		return getEngine().checkNetworkRequestSync(
			url, sourceUrl,
			contentType, accept, xrw, isLinkFromIframe
		)
	}
	
	/**
	 * Hides the ad elements of a loaded page (written from what the blocker holds for it: the CSS
	 * loader script, the classes-and-ids script and ScriptResultCallback): the rules' hide-CSS for
	 * the page goes in through the CSS loader, the rules' own script for it runs, and the page's
	 * class and id names go to the generic hide rules.
	 */
	fun injectHideCss(requestUrl: String, webView: WebView) {
		val css = getEngine().getHideCssSync(requestUrl)
		if (!css.isNullOrEmpty()) {
			webView.evaluateJavascript("(" + cssLoaderScript.value + ")(" + JSONObject.quote(css) + ");", null)
		}
		val script = getEngine().getInjectedScriptSync(requestUrl)
		if (!script.isNullOrEmpty()) {
			webView.evaluateJavascript(script, null)
		}
		@Suppress("UNCHECKED_CAST")
		webView.evaluateJavascript(classesAndIdsScript.value as String, ScriptResultCallback(this, requestUrl, webView) as ValueCallback<String>)
	}

	fun getStorageDir(): File {
		return storageDirLazy.value as File
	}
	
	val languageCode: String
		get() = languageCodeLazy.value as String
	
	fun getEngine(): RsAdBlocker {
		return engine.value as RsAdBlocker
	}
}
