package app.core2

import app.core.Logger2
import a.a_2
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.text.DecimalFormatSymbols
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import app.history.HistoryRepository
import app.search3.SearchStatements
import app.search3.SuggestionRepository
import app.text.CharSequenceStreams
import app.util.PackageNames
import app.video.repository.VideosRepository
import app.webview2.SizeClass
import app.webview2.WebRequest
import com.mivodex.zeus.App
import java.util.stream.IntStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m3.d_2
import app.ui.text.e_2
import java.net.URI
import java.util.Calendar
import java.util.Locale

object WebUtils {

    @Volatile
    var cachedTvFlag: Boolean? = null
    @Volatile
    var cachedCountryCode: String? = null
    @Volatile
    var cachedLanguageCode: String? = null

    fun chars(sequence: CharSequence): IntStream = CharSequenceStreams.chars(sequence)

    fun codePoints(sequence: CharSequence): IntStream = CharSequenceStreams.codePoints(sequence)

    fun createLocaleList(vararg locales: Locale) = LocaleList(*locales)

    fun e_2.applyTextLocales(textLocales: d_2) {
        setTextLocales(LocaleList(*textLocales.map { it.a }.toTypedArray()))
    }

    fun android.webkit.WebResourceRequest.toRequestInfo(): WebRequest {
        val headers: Map<String, String> = requestHeaders ?: emptyMap()
        val redirect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isRedirect
        } else {
            false
        }
        val method = method ?: "GET"
        val accept = headers["Accept"] ?: ""
        val reqOrigin = headers["Origin"] ?: ""
        val reqReferer = headers["Referer"] ?: ""
        val isHtmlReq = accept.contains("text/html") || accept.contains("application/xhtml")
        val urlHost = url?.host ?: ""
        val isIframe = (reqReferer.isNotEmpty() && urlHost != Uri.parse(reqReferer).host)
                && method == "GET" && isHtmlReq && reqReferer != ""

        Logger2.d("WebRequest", "$method urlHost: $urlHost, referer: $reqReferer, reqOrigin: $reqOrigin isIframe: $isIframe, isForMainFrame: ${isForMainFrame}", null)
        return WebRequest(method, url, headers, isForMainFrame, redirect = redirect, isIframe = isIframe)

    }


    fun getWebViewVersion(context: Context): String? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null
        try {
            val packageInfo = ga.e_2.c(context)
            return packageInfo?.versionName
        } catch (e : Throwable) {
            Logger2.e("Utils", "getWebViewVersionName: ", e)
            return null
        }
    }

    fun isDeviceProtected(context: Context): Boolean {
        return context.isDeviceProtectedStorage
    }

    fun ConnectivityManager.registerDefaultNetwork(networkCallback: ConnectivityManager.NetworkCallback) {
        registerDefaultNetworkCallback(networkCallback)
    }

    fun isTelevision(context: android.content.Context): Boolean {
        cachedTvFlag?.let { return it }
        val isTv = synchronized(TvFlagLock) {
            try {
                cachedTvFlag ?: context.packageManager.hasSystemFeature("android.software.leanback")
                    .also { cachedTvFlag = it }
            } catch (e: Throwable) {
                true
            }
        }
        return isTv
    }

    fun getCountryCode(context: android.content.Context): String {
        cachedCountryCode?.let { return it }
        return synchronized(CountryCodeLock) {
            val country = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    context.resources.configuration.locales.get(0).country
                else
                    Locale.getDefault().country
            } catch (e: Throwable) { "" }
            cachedCountryCode = country
            country
        }
    }

    fun getLanguageCode(context: android.content.Context): String {
        cachedLanguageCode?.let { return it }
        return synchronized(LanguageCodeLock) {
            val language = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    context.resources.configuration.locales.get(0).language
                else
                    Locale.getDefault().language
            } catch (e: Throwable) { "" }
            cachedLanguageCode = language
            language
        }
    }

    fun isValidWebUrl(url: String, trim : Boolean) : Boolean {
        val urlText = if (!url.startsWith("http"))"http://$url" else url
        val validUrlString = if (trim) urlText.replace(" ", "%20") else urlText
        val uri = try {
            URI.create(validUrlString)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        val scheme = uri.scheme
        if (scheme == null || scheme !in arrayOf("http", "https")) {
            return false
        }
        val host = uri.host ?: return false
        val parts = host.split(".")
        if (parts.size < 2) {
            return false
        }
        if (parts.any { it.isEmpty() }) {
            return false
        }
        return parts.last().length >= 2
    }

    fun openInPlayStore(context: Context, packageName: String?) {
        val pack = packageName ?: PackageNames.of(context)
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$pack")
                )
            )
        } catch (anf: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$pack")
                )
            )
        }
    }


    fun getAppInstallTime(app: android.content.Context): Long {
        val time = try {
            val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            Calendar.getInstance().timeInMillis
        }
        return time
    }

    fun getDecimalSymbols(locale: Locale): DecimalFormatSymbols {
        return DecimalFormatSymbols.getInstance(locale)
    }

    fun getIconSize(context: Context, sizeClass: SizeClass): Int {
        val displayMetrics = context.resources.displayMetrics
        var density = displayMetrics.density
        if (density < 1.0f) density = 1.0f
        val dpSize = when(sizeClass) {
            SizeClass.Compact -> 65
            SizeClass.Medium -> 85
        }
        val size = (density * dpSize).toInt()
        return size
    }

    suspend fun clearBrowserData(
        context: Context,
        historyRepository: HistoryRepository,
        searchRepo: SuggestionRepository,
        videosRepository: VideosRepository,
        history: Boolean,
        cookies: Boolean,
        searchQ: Boolean,
        localStorage: Boolean,
        videos: Boolean) {
        if (history) historyRepository.clearHistory()
        if (cookies) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }
        if (searchQ) a_2.K(searchRepo.store.dao.database, false, true, SearchStatements(15))
        if (localStorage) WebStorage.getInstance().deleteAllData()
        if (videos) VideosRepository.deleteVideos(videosRepository, context, false, false)
        withContext(Dispatchers.IO) { clearCaches(context) }
    }

}
