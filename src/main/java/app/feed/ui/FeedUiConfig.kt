package app.feed.ui

/**
 * The feed's look inside the browser screen (BrowserState.feedConfig). No caller sets or reads a
 * member of it yet.
 */
class FeedUiConfig
