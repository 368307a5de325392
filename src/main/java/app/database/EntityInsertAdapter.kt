/*
 * Binds one entity's fields to an insert statement and supplies that statement's SQL, with kind
 * selecting both: 0 is bookmarks, 1 and 2 are bookmark_folders, 3 is history, 4 is search_queries,
 * 5 is site_settings, and any other value is videos. t returns the INSERT text and m fills its
 * placeholders in the same column order, so the two branches for a kind must change together. Each
 * id passes through nullif(?, 0), so an id of 0 is stored as NULL. A nullable field, or a null
 * value from Converters.toMillis, takes the f branch; any other value goes to d or D.
 */
package app.database

import o9.*
import app.db.entity.Bookmark
import app.db.entity.BookmarksFolder
import app.db.entity.HistoryEntry
import app.db.entity.SearchQuery
import app.db.entity.SiteSetting
import app.db.entity.Video

// The owner argument is accepted but not used.
class EntityInsertAdapter(
    kind: Int,
    owner: Any?,
) : a.a_2() {
    /**
     * Set once at construction. Every call to m and t branches on it, so one instance serves a
     * single table.
     */
    @JvmField
    val kind: Int

    /**
     * The no-argument form builds a site_settings adapter, which is kind 5.
     */
    constructor() : this(5, null)

    init {
        this.kind= kind
    }

    /**
     * entity is cast to the class that kind expects, so a mismatched object throws
     * ClassCastException before anything is passed to the statement.
     */
    override fun m(
        statement: androidx.sqlite.SQLiteStatement,
        entity: Any?,
    ) {
        when(kind) {
            0 -> {
            val entity = entity as Bookmark
            // Indexes 1 to 9 follow the column list that t gives for kind 0.
            statement.d(1, entity.id.toLong())
            statement.d(2, entity.folderId.toLong())
            statement.D(3, entity.title)
            statement.D(4, entity.url)
            val _tmpLastVisitAt: Long? = Converters.toMillis(entity.lastVisitAt)
            // A null from Converters.toMillis goes to f with the same index instead of to d.
            if (_tmpLastVisitAt == null) statement.f(5) else statement.d(5,
                    _tmpLastVisitAt)
            statement.d(6, entity.visits.toLong())
            statement.d(7, entity.position.toLong())
            val _tmpCreatedAt: Long? = Converters.toMillis(entity.createdAt)
            if (_tmpCreatedAt == null) statement.f(8) else statement.d(8,
                    _tmpCreatedAt)
            val _tmpUpdatedAt: Long? = Converters.toMillis(entity.updatedAt)
            if (_tmpUpdatedAt == null) statement.f(9) else statement.d(9,
                    _tmpUpdatedAt)
              }

            1 -> {
            val entity = entity as BookmarksFolder
            statement.d(1, entity.id.toLong())
            statement.D(2, entity.name)
            // isPrivate becomes 1 for true and 0 for false.
            val _tmp: Int = if (entity.isPrivate) 1 else 0
            statement.d(3, _tmp.toLong())
            statement.d(4, entity.position.toLong())
            val _tmpCreatedAt: Long? = Converters.toMillis(entity.createdAt)
            if (_tmpCreatedAt == null) statement.f(5) else statement.d(5,
                    _tmpCreatedAt)
            val _tmpUpdatedAt: Long? = Converters.toMillis(entity.updatedAt)
            if (_tmpUpdatedAt == null) statement.f(6) else statement.d(6,
                    _tmpUpdatedAt)
              }

            // Binds exactly like kind 1. The two kinds differ only in the SQL from t, where kind 2
            // uses plain INSERT rather than INSERT OR ABORT, and SQLite's default conflict action
            // is ABORT.
            2 -> {
            val entity = entity as BookmarksFolder
            statement.d(1, entity.id.toLong())
            statement.D(2, entity.name)
            val _tmp: Int = if (entity.isPrivate) 1 else 0
            statement.d(3, _tmp.toLong())
            statement.d(4, entity.position.toLong())
            val _tmpCreatedAt: Long? = Converters.toMillis(entity.createdAt)
            if (_tmpCreatedAt == null) statement.f(5) else statement.d(5,
                    _tmpCreatedAt)
            val _tmpUpdatedAt: Long? = Converters.toMillis(entity.updatedAt)
            if (_tmpUpdatedAt == null) statement.f(6) else statement.d(6,
                    _tmpUpdatedAt)
              }

            3 -> {
            val entity = entity as HistoryEntry
            statement.d(1, entity.id.toLong())
            statement.D(2, entity.title)
            statement.D(3, entity.url)
            // host and sessionTime are optional, and each goes to f at its own index when null.
            val _tmpHost: String? = entity.host
            if (_tmpHost == null) statement.f(4) else statement.D(4, _tmpHost)
            val _tmpSessionTime: Long? = entity.sessionTime
            if (_tmpSessionTime == null) statement.f(5) else statement.d(5,
                    _tmpSessionTime)
            val _tmpVisitedAt: Long? = Converters.toMillis(entity.visitedAt)
            if (_tmpVisitedAt == null) statement.f(6) else statement.d(6,
                    _tmpVisitedAt)
              }

            4 -> {
            val entity = entity as SearchQuery
            statement.d(1, entity.id.toLong())
            statement.D(2, entity.query)
            statement.d(3, entity.visits.toLong())
            val _tmpVisitedAt: Long? = Converters.toMillis(entity.visitedAt)
            if (_tmpVisitedAt == null) statement.f(4) else statement.d(4,
                    _tmpVisitedAt)
              }

            5 -> {
            val entity = entity as SiteSetting
            statement.d(1, entity.id.toLong())
            statement.D(2, entity.host)
            // A null zoomLevel goes to f(3), while a value such as 120 is widened to the Long 120
            // for d.
            val _tmpZoomLevel: Int? = entity.zoomLevel
            if (_tmpZoomLevel == null) statement.f(3) else statement.d(3,
                    _tmpZoomLevel.toLong())
            // viewportMode fills the column named `viewport`, at index 4.
            val _tmpViewportMode: String? = entity.viewportMode
            if (_tmpViewportMode == null) statement.f(4) else statement.D(4,
                    _tmpViewportMode)
            val _tmpInAdblockWhitelist: Int?
            val _tmp: Boolean? = entity.inAdblockWhitelist
            // This three-state mapping repeats for indexes 5 to 11: null stays null and goes to f,
            // true becomes 1 and false becomes 0. For example, inAdblockWhitelist = false sends 0
            // to index 5.
            _tmpInAdblockWhitelist = if (_tmp == null) null else if (_tmp) 1 else 0
            if (_tmpInAdblockWhitelist == null) statement.f(5) else statement.d(5,
                    _tmpInAdblockWhitelist.toLong())
            val _tmpInCookieBannerRemoverWhitelist: Int?
            val _tmp_1: Boolean? = entity.inCookieBannerRemoverWhitelist
            _tmpInCookieBannerRemoverWhitelist = if (_tmp_1 == null) null else if (_tmp_1) 1 else 0
            if (_tmpInCookieBannerRemoverWhitelist == null) statement.f(6)
            else statement.d(6, _tmpInCookieBannerRemoverWhitelist.toLong())
            val _tmpCanOpenTabs: Int?
            val _tmp_2: Boolean? = entity.canOpenTabs
            _tmpCanOpenTabs = if (_tmp_2 == null) null else if (_tmp_2) 1 else 0
            if (_tmpCanOpenTabs == null) statement.f(7) else statement.d(7,
                    _tmpCanOpenTabs.toLong())
            val _tmpNewTabInCurrentWebview: Int?
            val _tmp_3: Boolean? = entity.newTabInCurrentWebview
            _tmpNewTabInCurrentWebview = if (_tmp_3 == null) null else if (_tmp_3) 1 else 0
            if (_tmpNewTabInCurrentWebview == null) statement.f(8) else statement.d(8,
                    _tmpNewTabInCurrentWebview.toLong())
            val _tmpCanOpenPopupWindows: Int?
            val _tmp_4: Boolean? = entity.canOpenPopupWindows
            _tmpCanOpenPopupWindows = if (_tmp_4 == null) null else if (_tmp_4) 1 else 0
            if (_tmpCanOpenPopupWindows == null) statement.f(9) else statement.d(9,
                    _tmpCanOpenPopupWindows.toLong())
            val _tmpVideoFoundPopup: Int?
            val _tmp_5: Boolean? = entity.videoFoundPopup
            _tmpVideoFoundPopup = if (_tmp_5 == null) null else if (_tmp_5) 1 else 0
            if (_tmpVideoFoundPopup == null) statement.f(10) else statement.d(10,
                    _tmpVideoFoundPopup.toLong())
            val _tmpJsVideoControls: Int?
            val _tmp_6: Boolean? = entity.jsVideoControls
            _tmpJsVideoControls = if (_tmp_6 == null) null else if (_tmp_6) 1 else 0
            if (_tmpJsVideoControls == null) statement.f(11) else statement.d(11,
                    _tmpJsVideoControls.toLong())
              }

            else -> {
            // Every kind outside 0 to 5, e.g. 6 or -1, casts to Video and fills 23 placeholders.
            val entity = entity as Video
            statement.d(1, entity.id.toLong())
            val _tmpCustomKey: String? = entity.customKey
            if (_tmpCustomKey == null) statement.f(2) else statement.D(2,
                    _tmpCustomKey)
            statement.D(3, entity.title)
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) statement.f(4) else statement.D(4,
                    _tmpDescription)
            val _tmpSourceHost: String? = entity.sourceHost
            if (_tmpSourceHost == null) statement.f(5) else statement.D(5,
                    _tmpSourceHost)
            val _tmpSourceUrl: String? = entity.sourceUrl
            if (_tmpSourceUrl == null) statement.f(6) else statement.D(6,
                    _tmpSourceUrl)
            val _tmpVideoUrl: String? = entity.videoUrl
            if (_tmpVideoUrl == null) statement.f(7) else statement.D(7,
                    _tmpVideoUrl)
            val _tmpVideoPath: String? = entity.videoPath
            if (_tmpVideoPath == null) statement.f(8) else statement.D(8,
                    _tmpVideoPath)
            val _tmpRequestHeaders: String? = entity.requestHeaders
            if (_tmpRequestHeaders == null) statement.f(9) else statement.D(9,
                    _tmpRequestHeaders)
            val _tmpVideoFormat: String? = entity.videoFormat
            if (_tmpVideoFormat == null) statement.f(10) else statement.D(10,
                    _tmpVideoFormat)
            val _tmpThumbnailUri: String? = entity.thumbnailUri
            if (_tmpThumbnailUri == null) statement.f(11) else statement.D(11,
                    _tmpThumbnailUri)
            // durationMs and watchTimeMs are non-null and go straight to d, with no null branch.
            statement.d(12, entity.durationMs)
            val _tmpLastPlayingPositionMs: Long? = entity.lastPlayingPositionMs
            if (_tmpLastPlayingPositionMs == null) statement.f(13) else statement.d(13,
                    _tmpLastPlayingPositionMs)
            statement.d(14, entity.watchTimeMs)
            val _tmpCategory: String? = entity.category
            if (_tmpCategory == null) statement.f(15) else statement.D(15,
                    _tmpCategory)
            val _tmpResolution: String? = entity.resolution
            if (_tmpResolution == null) statement.f(16) else statement.D(16,
                    _tmpResolution)
            // isFavorite and isDownload are plain Booleans, so indexes 17 and 18 receive only 1 or
            // 0.
            val _tmp: Int = if (entity.isFavorite) 1 else 0
            statement.d(17, _tmp.toLong())
            val _tmp_1: Int = if (entity.isDownload) 1 else 0
            statement.d(18, _tmp_1.toLong())
            val _tmpDownloadType: String? = entity.downloadType
            if (_tmpDownloadType == null) statement.f(19) else statement.D(19,
                    _tmpDownloadType)
            val _tmpMeta: String? = entity.meta
            if (_tmpMeta == null) statement.f(20) else statement.D(20, _tmpMeta)
            statement.d(21, entity.playCounter.toLong())
            // Only lastPlayedAt and createdAt pass through Converters.toMillis here, and the
            // videos insert lists no updated_at column.
            val _tmpLastPlayedAt: Long? = Converters.toMillis(entity.lastPlayedAt)
            if (_tmpLastPlayedAt == null) statement.f(22) else statement.d(22,
                    _tmpLastPlayedAt)
            val _tmpCreatedAt: Long? = Converters.toMillis(entity.createdAt)
            if (_tmpCreatedAt == null) statement.f(23) else statement.d(23,
                    _tmpCreatedAt)
              }
        }
    }

    /**
     * Returns the SQL text for each kind. Its placeholder count matches the indexes m uses, e.g. 9
     * for kind 0 and 23 for the videos branch.
     */
    override fun t(
        ): String
    = when(kind) {
        // On a constraint conflict, OR ABORT undoes only this statement's changes and reports an
        // error, while earlier work in the same transaction stays.
        0 -> "INSERT OR ABORT INTO `bookmarks` (`id`,`folder_id`,`title`,`url`,`last_visit_at`,`visits`,`position`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR ABORT INTO `bookmark_folders` (`id`,`name`,`is_private`,`position`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)"
        2 -> "INSERT INTO `bookmark_folders` (`id`,`name`,`is_private`,`position`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)"
        3 -> "INSERT OR ABORT INTO `history` (`id`,`title`,`url`,`host`,`session_time`,`visited_at`) VALUES (nullif(?, 0),?,?,?,?,?)"
        // OR IGNORE differs from the other kinds: a row that breaks a constraint is skipped
        // without any error.
        4 -> "INSERT OR IGNORE INTO `search_queries` (`id`,`query`,`visits`,`visited_at`) VALUES (nullif(?, 0),?,?,?)"
        5 -> "INSERT OR ABORT INTO `site_settings` (`id`,`host`,`zoom_level`,`viewport`,`in_adblock_whitelist`,`in_cookie_banner_remover_whitelist`,`can_open_tabs`,`new_tab_in_current_webview`,`can_open_popup_windows`,`video_found_popup`,`js_video_controls`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR ABORT INTO `videos` (`id`,`custom_key`,`title`,`description`,`source_host`,`source_url`,`video_url`,`video_path`,`request_headers`,`video_format`,`thumbnail_uri`,`duration_ms`,`last_playing_position_ms`,`watch_time_ms`,`category`,`resolution`,`is_favorite`,`is_download`,`download_type`,`meta`,`play_counter`,`last_played_at`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
}
