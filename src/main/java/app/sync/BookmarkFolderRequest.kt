package app.sync

/**
 * The built-in bookmark folders. Each is stored as a folder whose name is the constant's name, and
 * is created on first use (see BookmarksRep.getOrStartLoader).
 */
enum class BookmarkFolderRequest {
    SHORTCUTS,
    FAVORITES,
    RSS_FEEDS,
}
