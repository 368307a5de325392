package app.navigation;

/**
 * A screen the browser's own navigation opens over the page; each name is the route the browser's
 * nav graph registers it under.
 */
public enum Destination {
    Bookmarks,
    More,
    AdBlocker,
    VideosFound,
    RssFeeds,
    Downloads
}
