package app.actions2

/**
 * A WebView whose attached start scripts addDocumentStartScript reports under its own tag; the
 * tabs' TabWebView is one.
 */
interface StartScriptListener
