/*
 * Host checks that decide whether a URL may open as an ordinary web page, and that reduce a host
 * to its root domain.
 */
package app.core2

import android.net.Uri
import app.domain.DomainName
import app.helpers.isSearchEngineHost

object UrlHostUtils {

    val trustedHosts: Set<String> = arrayOf(
        "play.google.com",
        "gmail.google.com",
        "music.youtube.com"
    ).toSet()

    fun isWebBrowsable(url: Uri): Boolean {
        val host = url.host ?: ""
        return url.scheme?.startsWith("http") == true
                && !host.isSearchEngineHost()
                && !host.contains(".translate")
                && !host.contains("facebook")
                && !host.contains("instagram")
                && !host.contains("youtube")
                && !host.contains("olimodo")
    }

    fun getRootDomain(host: String, trusted : Boolean) : String {
        // When trusted is true, listed hosts are kept whole. Any DomainName failure, including a
        // null value, returns the host unchanged.
        if (trusted && host in trustedHosts) return host
        return try { DomainName(host).rootDomain().value!! } catch (e : Exception) { host }
    }

}
