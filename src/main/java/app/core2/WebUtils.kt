/*
 * Android web and device helpers. They turn WebView requests into WebRequest values, validate and
 * open URLs, and read package, WebView and locale details. Three volatile fields cache the TV
 * flag, the country and the language. Each lookup reads its cache without a lock and fills it
 * inside synchronized(this).
 */
package app.core2

import app.core.Logger2
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.icu.text.DecimalFormatSymbols
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import androidx.webkit.WebViewCompat
import app.webview2.WebRequest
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

    fun createLocaleList(vararg locales: Locale) = LocaleList(*locales)

    fun android.webkit.WebResourceRequest.toRequestInfo(): WebRequest {
        val headers: Map<String, String> = requestHeaders ?: emptyMap()
        // isRedirect exists only from API 24, so older devices report every request as not
        // redirected.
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
        // A GET for HTML whose referer is on another host counts as an iframe load. For example, a
        // page on a.com requesting b.com with Accept text/html gives true, while a same-host
        // request gives false.
        val isIframe = (reqReferer.isNotEmpty() && urlHost != Uri.parse(reqReferer).host)
                && method == "GET" && isHtmlReq && reqReferer != ""

        Logger2.d("WebRequest", "$method urlHost: $urlHost, referer: $reqReferer, reqOrigin: $reqOrigin isIframe: $isIframe, isForMainFrame: ${isForMainFrame}", null)
        return WebRequest(method, url, headers, isForMainFrame, redirect = redirect, isIframe = isIframe)

    }


    fun getWebViewVersion(context: Context): String? {
        // Returns null below API 26 and whenever the WebView package lookup throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null
        try {
            val packageInfo = WebViewCompat.getCurrentWebViewPackage(context)
            return packageInfo?.versionName
        } catch (e : Throwable) {
            Logger2.e("Utils", "getWebViewVersionName: ", e)
            return null
        }
    }

    fun isDeviceProtected(context: Context): Boolean {
        return context.isDeviceProtectedStorage
    }

    /** When the app was first installed, in epoch milliseconds. */
    fun getInstallTimeMs(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime

    fun ConnectivityManager.registerDefaultNetwork(networkCallback: ConnectivityManager.NetworkCallback) {
        registerDefaultNetworkCallback(networkCallback)
    }

    fun isTelevision(context: android.content.Context): Boolean {
        // A failed feature check returns true without caching, so the next call tries again.
        cachedTvFlag?.let { return it }
        val isTv = synchronized(this) {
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
        return synchronized(this) {
            // Reads the first configured locale from API 24, else the default locale. An exception
            // yields "", which is cached like a real code and returned from then on.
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
        return synchronized(this) {
            // Same lookup as getCountryCode, but for the language, for example "en" where the
            // country would be "US".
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
        // Spaces make URI.create throw. With trim true they are encoded as %20; with trim false
        // such input is invalid.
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
        // The host needs at least two non-empty labels and a last label of at least two
        // characters, so "localhost", "a..com" and "site.c" all fail.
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
        // A null packageName opens this app's own listing. The market: link is tried first, and
        // the https store page is the fallback when no activity handles it.
        val pack = packageName ?: context.packageName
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
        // A missing package gives the current time instead of throwing.
        val time = try {
            val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            Calendar.getInstance().timeInMillis
        }
        return time
    }

    fun getDecimalSymbols(locale: Locale): DecimalFormatSymbols {
        // Decimal and grouping symbols come from ICU for the given locale.
        return DecimalFormatSymbols.getInstance(locale)
    }
}
