/*
 * Holds an SSL error's URL, its primary error mapped onto SslErrorType, and the handler that later
 * answers the WebView by proceeding or cancelling; primary error codes other than the six listed
 * map to UNKNOWN.
 */
package app.webview2

import android.net.http.SslError
import android.webkit.SslErrorHandler

/**
 * Info about an SSL error for display/decision.
 */
class SslErrorInfo(
    val handler: SslErrorHandler,
    error: SslError
) {
    val url: String = error.url
    val errorType: SslErrorType = when (error.primaryError) {
        SslError.SSL_DATE_INVALID -> SslErrorType.DATE_INVALID
        SslError.SSL_EXPIRED -> SslErrorType.EXPIRED
        SslError.SSL_IDMISMATCH -> SslErrorType.ID_MISMATCH
        SslError.SSL_INVALID -> SslErrorType.INVALID
        SslError.SSL_NOTYETVALID -> SslErrorType.NOT_YET_VALID
        SslError.SSL_UNTRUSTED -> SslErrorType.UNTRUSTED
        else -> SslErrorType.UNKNOWN
    }
}
