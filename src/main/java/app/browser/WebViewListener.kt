package app.browser

/**
 * The web view listener is the abstract class BrowserScreen (its hooks onResume, getPolicy,
 * onSuggestion, onVideoSelected; handleQuery sits in its companion): callers name it under both names.
 */
typealias WebViewListener = BrowserScreen
