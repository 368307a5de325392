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
    /**
     * Only the primary error is mapped. Any code outside these six becomes UNKNOWN.
     */
    val errorType: ControlMode = when (error.primaryError) {
        SslError.SSL_DATE_INVALID -> ControlMode.DATE_INVALID
        SslError.SSL_EXPIRED -> ControlMode.EXPIRED
        SslError.SSL_IDMISMATCH -> ControlMode.ID_MISMATCH
        SslError.SSL_INVALID -> ControlMode.INVALID
        SslError.SSL_NOTYETVALID -> ControlMode.NOT_YET_VALID
        SslError.SSL_UNTRUSTED -> ControlMode.UNTRUSTED
        else -> ControlMode.UNKNOWN
    }
}
