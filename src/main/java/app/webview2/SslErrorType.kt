package app.webview2

/** The primary problem of a page's certificate, as shown to the user. */
enum class SslErrorType {
    DATE_INVALID,
    EXPIRED,
    ID_MISMATCH,
    INVALID,
    NOT_YET_VALID,
    UNTRUSTED,
    UNKNOWN,
}
