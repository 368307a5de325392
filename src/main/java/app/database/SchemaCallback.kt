/*
 * Defines the app's database schema as a SchemaDelegate subclass. createAllTables issues the
 * CREATE TABLE and CREATE INDEX statements for seven tables plus room_master_table. dropAllTables
 * removes those seven tables. onValidateSchema rebuilds the same schema as TableInfo objects and
 * compares it with what TableInfoReader reads from a live connection. The DDL strings and the
 * expected TableInfo values describe the same tables twice, so a change to one must be mirrored in
 * the other or validation fails. onOpen turns on SQLite foreign key enforcement for each opened
 * connection and then hands the connection to the stored database object, which is the only state
 * the class keeps.
 */
package app.database

import com.common.components.database.AppDatabase_Impl
import com.google.android.gms.internal.measurement.x4_2
import migration.ConnectionInitializer
import schema.SchemaDelegate
import schemareader.TableInfoReader
import tableinfo.ColumnInfo
import tableinfo.ForeignKeyInfo
import tableinfo.IndexInfo
import tableinfo.TableInfo
import validation.ValidationResult

/**
 * Creates, drops and validates the tables of the app database (schema version 7).
 */
class SchemaCallback(
    database: AppDatabase_Impl,
) : SchemaDelegate(
    7,
    "95fbd9fc2f723cb0516a92ec3d5f92ff",
    "253f40d7fd84b69c8732eae80f27c2ba"
) {

    @JvmField
    val database: AppDatabase_Impl

    /**
     * The val is set exactly once here from the constructor argument and is never reassigned
     * afterwards.
     */
    init {
        this.database = database
    }

    /**
     * Every statement uses IF NOT EXISTS, so on a connection that already has some of these tables
     * or indices those are skipped and only the missing ones are created; existing tables are
     * never altered, so a changed column list here does not reach an existing database. bookmarks
     * is created before bookmark_folders even though it references it, which SQLite accepts
     * because it does not check a foreign key's parent table at CREATE time.
     */
    override fun createAllTables(connection: androidx.sqlite.SQLiteConnection) {
        // x4_2.i runs a single SQL statement on the connection
        x4_2.i(
            connection,
            "CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`folder_id` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`url` TEXT NOT NULL, " +
                    "`last_visit_at` INTEGER NOT NULL, " +
                    "`visits` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`created_at` INTEGER NOT NULL, " +
                    "`updated_at` INTEGER NOT NULL, " +
                    "FOREIGN KEY(`folder_id`) REFERENCES `bookmark_folders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // SQLite does not index foreign key columns by itself, and each folder delete that
        // cascades has to find the bookmarks with that folder_id, which this index serves.
        x4_2.i(
            connection,
            "CREATE INDEX IF NOT EXISTS `index_bookmarks_folder_id` ON `bookmarks` (`folder_id`)"
        )
        // This is the parent of bookmarks.folder_id, so deleting a folder row removes its
        // bookmarks through the cascade, but only on connections where onOpen has turned foreign
        // keys on.
        x4_2.i(
            connection,
            "CREATE TABLE IF NOT EXISTS `bookmark_folders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `is_private` INTEGER NOT NULL, `position` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)"
        )
        // A second folder with an existing name fails with a constraint error unless the insert
        // uses a conflict clause; under SQLite's default BINARY collation, names that differ only
        // in case count as different.
        x4_2.i(
            connection,
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_bookmark_folders_name` ON `bookmark_folders` (`name`)"
        )
        // host and session_time are the only nullable columns here, and they map to ColumnInfo
        // entries with false as the last argument in onValidateSchema.
        x4_2.i(
            connection,
            "CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `host` TEXT, `session_time` INTEGER, `visited_at` INTEGER NOT NULL)"
        )
        // This index is not unique, so many history rows may share a host, and rows with a NULL
        // host are allowed.
        x4_2.i(
            connection,
            "CREATE INDEX IF NOT EXISTS `index_history_host` ON `history` (`host`)"
        )
        x4_2.i(
            connection,
            "CREATE TABLE IF NOT EXISTS `search_queries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `visits` INTEGER NOT NULL, `visited_at` INTEGER NOT NULL)"
        )
        // Because of the unique index, each query text occupies at most one row, and a repeated
        // insert of the same text raises a constraint error unless a conflict clause is used.
        x4_2.i(
            connection,
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_queries_query` ON `search_queries` (`query`)"
        )
        // Every per-site column except host is nullable, so a row may carry NULL for all of its
        // settings; only host is required.
        x4_2.i(
            connection,
            "CREATE TABLE IF NOT EXISTS `site_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT NOT NULL, `zoom_level` INTEGER, `viewport` TEXT, `in_adblock_whitelist` INTEGER, `in_cookie_banner_remover_whitelist` INTEGER, `can_open_tabs` INTEGER, `new_tab_in_current_webview` INTEGER, `can_open_popup_windows` INTEGER, `video_found_popup` INTEGER, `js_video_controls` INTEGER)"
        )
        // Allows one settings row per host string: the unique index rejects a second row for the
        // same host.
        x4_2.i(
            connection,
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_site_settings_host` ON `site_settings` (`host`)"
        )
        // is_download is the only column in the whole schema with a DEFAULT, so an INSERT that
        // omits it stores 0; onValidateSchema expects that default as the string "0".
        x4_2.i(
            connection,
            "CREATE TABLE IF NOT EXISTS `videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`custom_key` TEXT, `title` TEXT NOT NULL, `description` TEXT, `source_host` TEXT, " +
                    "`source_url` TEXT, `video_url` TEXT, `video_path` TEXT, `request_headers` TEXT, " +
                    "`video_format` TEXT, `thumbnail_uri` TEXT, `duration_ms` INTEGER NOT NULL, " +
                    "`last_playing_position_ms` INTEGER, `watch_time_ms` INTEGER NOT NULL, " +
                    "`category` TEXT, `resolution` TEXT, `is_favorite` INTEGER NOT NULL, " +
                    "`is_download` INTEGER NOT NULL DEFAULT 0, `download_type` TEXT, `meta` TEXT, " +
                    "`play_counter` INTEGER NOT NULL, `last_played_at` INTEGER NOT NULL, " +
                    "`created_at` INTEGER NOT NULL)"
        )
        // All five videos indices are non-unique, so duplicate custom_key or source_host values
        // are allowed. Each one must also appear in indicesVideos in onValidateSchema under the
        // same name and column.
        x4_2.i(
            connection,
            "CREATE INDEX IF NOT EXISTS `index_videos_custom_key` ON `videos` (`custom_key`)"
        )
        x4_2.i(
            connection,
            "CREATE INDEX IF NOT EXISTS `index_videos_source_host` ON `videos` (`source_host`)"
        )
        x4_2.i(
            connection,
            "CREATE INDEX IF NOT EXISTS `index_videos_last_played_at` ON `videos` (`last_played_at`)"
        )
        // is_download and is_favorite are indexed NOT NULL flag columns; removing either index
        // here without removing its IndexInfo makes validation fail.
        x4_2.i(
            connection,
            "CREATE INDEX IF NOT EXISTS `index_videos_is_download` ON `videos` (`is_download`)"
        )
        x4_2.i(
            connection,
            "CREATE INDEX IF NOT EXISTS `index_videos_is_favorite` ON `videos` (`is_favorite`)"
        )
        // tabs declares PRIMARY KEY(id) without AUTOINCREMENT, so SQLite may hand out an id freed
        // by a deleted row again when no id is supplied. It has no indices and no foreign keys,
        // and parent_id is a plain nullable column that no constraint ties to tabs.id.
        x4_2.i(
            connection,
            "CREATE TABLE IF NOT EXISTS `tabs` (`id` INTEGER NOT NULL, `parent_id` INTEGER, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon_url` TEXT, `webview_blob` BLOB, `incognito` INTEGER NOT NULL, `is_desktop` INTEGER NOT NULL, `screenshot_path` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        // room_master_table is created here but is not in dropAllTables, so it survives a
        // drop-and-recreate cycle and its row is overwritten by the next statement.
        x4_2.i(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // The fixed id makes INSERT OR REPLACE overwrite one single row on every run instead of
        // adding rows. The hash written here must stay identical to the first string passed to the
        // superclass constructor.
        x4_2.i(
            connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '95fbd9fc2f723cb0516a92ec3d5f92ff')"
        )
    }

    /**
     * Dropping a table in SQLite also drops its indices, so no DROP INDEX is needed.
     * room_master_table is left in place.
     */
    override fun dropAllTables(connection: androidx.sqlite.SQLiteConnection) {
        // bookmarks goes before bookmark_folders, so the table holding the foreign key is already
        // gone when its parent is dropped, and the parent's drop has no child rows to cascade
        // into.
        x4_2.i(
            connection,
            "DROP TABLE IF EXISTS `bookmarks`"
        )
        x4_2.i(
            connection,
            "DROP TABLE IF EXISTS `bookmark_folders`"
        )
        // The remaining tables have no foreign keys between them, so their drop order does not
        // matter.
        x4_2.i(
            connection,
            "DROP TABLE IF EXISTS `history`"
        )
        x4_2.i(
            connection,
            "DROP TABLE IF EXISTS `search_queries`"
        )
        x4_2.i(
            connection,
            "DROP TABLE IF EXISTS `site_settings`"
        )
        x4_2.i(
            connection,
            "DROP TABLE IF EXISTS `videos`"
        )
        x4_2.i(
            connection,
            "DROP TABLE IF EXISTS `tabs`"
        )
    }

    /**
     * Does nothing; all table and index creation is done in createAllTables.
     */
    override fun onCreate(connection: androidx.sqlite.SQLiteConnection) {
    }

    /**
     * SQLite foreign key enforcement is off by default and is a per-connection setting, so it is
     * set on every opened connection. Without it, the ON DELETE CASCADE on bookmarks.folder_id
     * would not remove bookmarks when their folder is deleted.
     */
    override fun onOpen(connection: androidx.sqlite.SQLiteConnection) {
        x4_2.i(
            connection,
            "PRAGMA foreign_keys = ON"
        )
        database.onOpen(connection)
    }

    /**
     * No work is done before migration, and the foreign key setting is not touched here.
     */
    override fun onPreMigrate(connection: androidx.sqlite.SQLiteConnection) {
    }

    override fun onPostMigrate(connection: androidx.sqlite.SQLiteConnection) {
        // Receives the same connection once migration is done; this is the only step the class
        // adds after migrating.
        ConnectionInitializer.initialize(connection)
    }

    /**
     * Checks the tables in a fixed order: bookmarks, bookmark_folders, history, search_queries,
     * site_settings, videos, tabs. It returns on the first table whose expected TableInfo does not
     * equal the one read from the connection, so only that one mismatch is reported even if later
     * tables differ too.
     */
    override fun onValidateSchema(connection: androidx.sqlite.SQLiteConnection): ValidationResult {
        // The map is keyed by column name. Throughout this method the first ColumnInfo argument is
        // 1 only for id and 0 for every other column, matching each DDL primary key, and the last
        // argument is true exactly for the NOT NULL columns.
        val columnsBookmarks: MutableMap<String, ColumnInfo> = mutableMapOf()
        columnsBookmarks.put(
            key = "id",
            value = ColumnInfo(1, 1, "id", "INTEGER", null, true)
        )
        columnsBookmarks.put(
            key = "folder_id",
            value = ColumnInfo(0, 1, "folder_id", "INTEGER", null, true)
        )
        columnsBookmarks.put(
            key = "title",
            value = ColumnInfo(0, 1, "title", "TEXT", null, true)
        )
        columnsBookmarks.put(
            key = "url",
            value = ColumnInfo(0, 1, "url", "TEXT", null, true)
        )
        columnsBookmarks.put(
            key = "last_visit_at",
            value = ColumnInfo(0, 1, "last_visit_at", "INTEGER", null, true)
        )
        columnsBookmarks.put(
            key = "visits",
            value = ColumnInfo(0, 1, "visits", "INTEGER", null, true)
        )
        columnsBookmarks.put(
            key = "position",
            value = ColumnInfo(0, 1, "position", "INTEGER", null, true)
        )
        columnsBookmarks.put(
            key = "created_at",
            value = ColumnInfo(0, 1, "created_at", "INTEGER", null, true)
        )
        columnsBookmarks.put(
            key = "updated_at",
            value = ColumnInfo(0, 1, "updated_at", "INTEGER", null, true)
        )
        // This mirrors FOREIGN KEY(folder_id) REFERENCES bookmark_folders(id). The second and
        // third arguments carry the DDL's ON DELETE CASCADE and ON UPDATE NO ACTION, so changing
        // either action in createAllTables needs the same change here.
        val foreignKeysBookmarks: MutableSet<ForeignKeyInfo> = mutableSetOf()
        foreignKeysBookmarks.add(
            element = ForeignKeyInfo(
                "bookmark_folders",
                "CASCADE",
                "NO ACTION",
                listOf("folder_id"),
                listOf("id")
            )
        )
        // The second IndexInfo argument is false for the non-unique indices and true only for the
        // unique ones on bookmark_folders.name, search_queries.query and site_settings.host. Each
        // index lists its single column with ASC order.
        val indicesBookmarks: MutableSet<IndexInfo> = mutableSetOf()
        indicesBookmarks.add(
            element = IndexInfo(
                "index_bookmarks_folder_id",
                false,
                listOf("folder_id"),
                listOf("ASC")
            )
        )
        val infoBookmarks: TableInfo = TableInfo(
            "bookmarks",
            columnsBookmarks,
            foreignKeysBookmarks,
            indicesBookmarks
        )
        // The equality check that follows compares the column map, the foreign key set and the
        // index set together, so any one of them differing counts as a mismatch.
        val existingBookmarks: TableInfo = TableInfoReader.readTableInfo(
            connection,
            "bookmarks"
        )
        // On a mismatch, the message names the table and its entity class and prints both the
        // expected and the found TableInfo, so the differing column or index shows up by comparing
        // the two dumps.
        if (!infoBookmarks.equals(other = existingBookmarks)) {
            return ValidationResult(
                false,
                "bookmarks(com.common.components.database.entities.Bookmark).\n Expected:\n" + infoBookmarks + "\n Found:\n" + existingBookmarks
            )
        }
        val columnsBookmarkFolders: MutableMap<String, ColumnInfo> = mutableMapOf()
        columnsBookmarkFolders.put(
            key = "id",
            value = ColumnInfo(1, 1, "id", "INTEGER", null, true)
        )
        columnsBookmarkFolders.put(
            key = "name",
            value = ColumnInfo(0, 1, "name", "TEXT", null, true)
        )
        columnsBookmarkFolders.put(
            key = "is_private",
            value = ColumnInfo(0, 1, "is_private", "INTEGER", null, true)
        )
        columnsBookmarkFolders.put(
            key = "position",
            value = ColumnInfo(0, 1, "position", "INTEGER", null, true)
        )
        columnsBookmarkFolders.put(
            key = "created_at",
            value = ColumnInfo(0, 1, "created_at", "INTEGER", null, true)
        )
        columnsBookmarkFolders.put(
            key = "updated_at",
            value = ColumnInfo(0, 1, "updated_at", "INTEGER", null, true)
        )
        // The set is empty because bookmark_folders declares no foreign keys of its own; the one
        // from bookmarks belongs to the child table.
        val foreignKeysBookmarkFolders: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val indicesBookmarkFolders: MutableSet<IndexInfo> = mutableSetOf()
        indicesBookmarkFolders.add(
            element = IndexInfo(
                "index_bookmark_folders_name",
                true,
                listOf("name"),
                listOf("ASC")
            )
        )
        val infoBookmarkFolders: TableInfo = TableInfo(
            "bookmark_folders",
            columnsBookmarkFolders,
            foreignKeysBookmarkFolders,
            indicesBookmarkFolders
        )
        val existingBookmarkFolders: TableInfo = TableInfoReader.readTableInfo(
            connection,
            "bookmark_folders"
        )
        if (!infoBookmarkFolders.equals(other = existingBookmarkFolders)) {
            return ValidationResult(
                false,
                "bookmark_folders(com.common.components.database.entities.BookmarksFolder).\n Expected:\n" + infoBookmarkFolders + "\n Found:\n" + existingBookmarkFolders
            )
        }
        val columnsHistory: MutableMap<String, ColumnInfo> = mutableMapOf()
        columnsHistory.put(
            key = "id",
            value = ColumnInfo(1, 1, "id", "INTEGER", null, true)
        )
        columnsHistory.put(
            key = "title",
            value = ColumnInfo(0, 1, "title", "TEXT", null, true)
        )
        columnsHistory.put(
            key = "url",
            value = ColumnInfo(0, 1, "url", "TEXT", null, true)
        )
        // host and session_time use false because the DDL leaves them nullable. Making one NOT
        // NULL in createAllTables without changing it here fails this check.
        columnsHistory.put(
            key = "host",
            value = ColumnInfo(0, 1, "host", "TEXT", null, false)
        )
        columnsHistory.put(
            key = "session_time",
            value = ColumnInfo(0, 1, "session_time", "INTEGER", null, false)
        )
        columnsHistory.put(
            key = "visited_at",
            value = ColumnInfo(0, 1, "visited_at", "INTEGER", null, true)
        )
        val foreignKeysHistory: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val indicesHistory: MutableSet<IndexInfo> = mutableSetOf()
        indicesHistory.add(
            element = IndexInfo(
                "index_history_host",
                false,
                listOf("host"),
                listOf("ASC")
            )
        )
        val infoHistory: TableInfo = TableInfo(
            "history",
            columnsHistory,
            foreignKeysHistory,
            indicesHistory
        )
        val existingHistory: TableInfo = TableInfoReader.readTableInfo(
            connection,
            "history"
        )
        if (!infoHistory.equals(other = existingHistory)) {
            return ValidationResult(
                false,
                "history(com.common.components.database.entities.HistoryEntry).\n Expected:\n" + infoHistory + "\n Found:\n" + existingHistory
            )
        }
        val columnsSearchQueries: MutableMap<String, ColumnInfo> = mutableMapOf()
        columnsSearchQueries.put(
            key = "id",
            value = ColumnInfo(1, 1, "id", "INTEGER", null, true)
        )
        columnsSearchQueries.put(
            key = "query",
            value = ColumnInfo(0, 1, "query", "TEXT", null, true)
        )
        columnsSearchQueries.put(
            key = "visits",
            value = ColumnInfo(0, 1, "visits", "INTEGER", null, true)
        )
        columnsSearchQueries.put(
            key = "visited_at",
            value = ColumnInfo(0, 1, "visited_at", "INTEGER", null, true)
        )
        val foreignKeysSearchQueries: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val indicesSearchQueries: MutableSet<IndexInfo> = mutableSetOf()
        // true marks this index as unique, matching CREATE UNIQUE INDEX; a non-unique index of the
        // same name on the live table would not match.
        indicesSearchQueries.add(
            element = IndexInfo(
                "index_search_queries_query",
                true,
                listOf("query"),
                listOf("ASC")
            )
        )
        val infoSearchQueries: TableInfo = TableInfo(
            "search_queries",
            columnsSearchQueries,
            foreignKeysSearchQueries,
            indicesSearchQueries
        )
        val existingSearchQueries: TableInfo = TableInfoReader.readTableInfo(
            connection,
            "search_queries"
        )
        if (!infoSearchQueries.equals(other = existingSearchQueries)) {
            return ValidationResult(
                false,
                "search_queries(com.common.components.database.entities.SearchQuery).\n Expected:\n" + infoSearchQueries + "\n Found:\n" + existingSearchQueries
            )
        }
        val columnsSiteSettings: MutableMap<String, ColumnInfo> = mutableMapOf()
        columnsSiteSettings.put(
            key = "id",
            value = ColumnInfo(1, 1, "id", "INTEGER", null, true)
        )
        columnsSiteSettings.put(
            key = "host",
            value = ColumnInfo(0, 1, "host", "TEXT", null, true)
        )
        // Every settings column after host is nullable in the DDL, so each of them uses false as
        // its last argument.
        columnsSiteSettings.put(
            key = "zoom_level",
            value = ColumnInfo(0, 1, "zoom_level", "INTEGER", null, false)
        )
        columnsSiteSettings.put(
            key = "viewport",
            value = ColumnInfo(0, 1, "viewport", "TEXT", null, false)
        )
        columnsSiteSettings.put(
            key = "in_adblock_whitelist",
            value = ColumnInfo(0, 1, "in_adblock_whitelist", "INTEGER", null, false)
        )
        columnsSiteSettings.put(
            key = "in_cookie_banner_remover_whitelist",
            value = ColumnInfo(0, 1, "in_cookie_banner_remover_whitelist", "INTEGER", null, false)
        )
        columnsSiteSettings.put(
            key = "can_open_tabs",
            value = ColumnInfo(0, 1, "can_open_tabs", "INTEGER", null, false)
        )
        columnsSiteSettings.put(
            key = "new_tab_in_current_webview",
            value = ColumnInfo(0, 1, "new_tab_in_current_webview", "INTEGER", null, false)
        )
        columnsSiteSettings.put(
            key = "can_open_popup_windows",
            value = ColumnInfo(0, 1, "can_open_popup_windows", "INTEGER", null, false)
        )
        columnsSiteSettings.put(
            key = "video_found_popup",
            value = ColumnInfo(0, 1, "video_found_popup", "INTEGER", null, false)
        )
        columnsSiteSettings.put(
            key = "js_video_controls",
            value = ColumnInfo(0, 1, "js_video_controls", "INTEGER", null, false)
        )
        val foreignKeysSiteSettings: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val indicesSiteSettings: MutableSet<IndexInfo> = mutableSetOf()
        indicesSiteSettings.add(
            element = IndexInfo(
                "index_site_settings_host",
                true,
                listOf("host"),
                listOf("ASC")
            )
        )
        val infoSiteSettings: TableInfo = TableInfo(
            "site_settings",
            columnsSiteSettings,
            foreignKeysSiteSettings,
            indicesSiteSettings
        )
        val existingSiteSettings: TableInfo = TableInfoReader.readTableInfo(
            connection,
            "site_settings"
        )
        if (!infoSiteSettings.equals(other = existingSiteSettings)) {
            return ValidationResult(
                false,
                "site_settings(com.common.components.database.entities.SiteSetting).\n Expected:\n" + infoSiteSettings + "\n Found:\n" + existingSiteSettings
            )
        }
        val columnsVideos: MutableMap<String, ColumnInfo> = mutableMapOf()
        columnsVideos.put(
            key = "id",
            value = ColumnInfo(1, 1, "id", "INTEGER", null, true)
        )
        columnsVideos.put(
            key = "custom_key",
            value = ColumnInfo(0, 1, "custom_key", "TEXT", null, false)
        )
        columnsVideos.put(
            key = "title",
            value = ColumnInfo(0, 1, "title", "TEXT", null, true)
        )
        columnsVideos.put(
            key = "description",
            value = ColumnInfo(0, 1, "description", "TEXT", null, false)
        )
        columnsVideos.put(
            key = "source_host",
            value = ColumnInfo(0, 1, "source_host", "TEXT", null, false)
        )
        columnsVideos.put(
            key = "source_url",
            value = ColumnInfo(0, 1, "source_url", "TEXT", null, false)
        )
        columnsVideos.put(
            key = "video_url",
            value = ColumnInfo(0, 1, "video_url", "TEXT", null, false)
        )
        columnsVideos.put(
            key = "video_path",
            value = ColumnInfo(0, 1, "video_path", "TEXT", null, false)
        )
        columnsVideos.put(
            key = "request_headers",
            value = ColumnInfo(0, 1, "request_headers", "TEXT", null, false)
        )
        columnsVideos.put(
            key = "video_format",
            value = ColumnInfo(0, 1, "video_format", "TEXT", null, false)
        )
        columnsVideos.put(
            key = "thumbnail_uri",
            value = ColumnInfo(0, 1, "thumbnail_uri", "TEXT", null, false)
        )
        columnsVideos.put(
            key = "duration_ms",
            value = ColumnInfo(0, 1, "duration_ms", "INTEGER", null, true)
        )
        columnsVideos.put(
            key = "last_playing_position_ms",
            value = ColumnInfo(0, 1, "last_playing_position_ms", "INTEGER", null, false)
        )
        columnsVideos.put(
            key = "watch_time_ms",
            value = ColumnInfo(0, 1, "watch_time_ms", "INTEGER", null, true)
        )
        columnsVideos.put(
            key = "category",
            value = ColumnInfo(0, 1, "category", "TEXT", null, false)
        )
        columnsVideos.put(
            key = "resolution",
            value = ColumnInfo(0, 1, "resolution", "TEXT", null, false)
        )
        columnsVideos.put(
            key = "is_favorite",
            value = ColumnInfo(0, 1, "is_favorite", "INTEGER", null, true)
        )
        // The fifth argument "0" is the expected default, written as the SQL text from DEFAULT 0.
        // It is null for every other column because no other column declares a default.
        columnsVideos.put(
            key = "is_download",
            value = ColumnInfo(0, 1, "is_download", "INTEGER", "0", true)
        )
        columnsVideos.put(
            key = "download_type",
            value = ColumnInfo(0, 1, "download_type", "TEXT", null, false)
        )
        columnsVideos.put(
            key = "meta",
            value = ColumnInfo(0, 1, "meta", "TEXT", null, false)
        )
        columnsVideos.put(
            key = "play_counter",
            value = ColumnInfo(0, 1, "play_counter", "INTEGER", null, true)
        )
        columnsVideos.put(
            key = "last_played_at",
            value = ColumnInfo(0, 1, "last_played_at", "INTEGER", null, true)
        )
        columnsVideos.put(
            key = "created_at",
            value = ColumnInfo(0, 1, "created_at", "INTEGER", null, true)
        )
        // videos has no foreign keys, but all five indices from createAllTables must be listed,
        // since one missing on either side makes the index sets differ.
        val foreignKeysVideos: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val indicesVideos: MutableSet<IndexInfo> = mutableSetOf()
        indicesVideos.add(
            element = IndexInfo(
                "index_videos_custom_key",
                false,
                listOf("custom_key"),
                listOf("ASC")
            )
        )
        indicesVideos.add(
            element = IndexInfo(
                "index_videos_source_host",
                false,
                listOf("source_host"),
                listOf("ASC")
            )
        )
        indicesVideos.add(
            element = IndexInfo(
                "index_videos_last_played_at",
                false,
                listOf("last_played_at"),
                listOf("ASC")
            )
        )
        indicesVideos.add(
            element = IndexInfo(
                "index_videos_is_download",
                false,
                listOf("is_download"),
                listOf("ASC")
            )
        )
        indicesVideos.add(
            element = IndexInfo(
                "index_videos_is_favorite",
                false,
                listOf("is_favorite"),
                listOf("ASC")
            )
        )
        val infoVideos: TableInfo = TableInfo(
            "videos",
            columnsVideos,
            foreignKeysVideos,
            indicesVideos
        )
        val existingVideos: TableInfo = TableInfoReader.readTableInfo(
            connection,
            "videos"
        )
        if (!infoVideos.equals(other = existingVideos)) {
            return ValidationResult(
                false,
                "videos(com.common.components.database.entities.Video).\n Expected:\n" + infoVideos + "\n Found:\n" + existingVideos
            )
        }
        val columnsTabs: MutableMap<String, ColumnInfo> = mutableMapOf()
        columnsTabs.put(
            key = "id",
            value = ColumnInfo(1, 1, "id", "INTEGER", null, true)
        )
        columnsTabs.put(
            key = "parent_id",
            value = ColumnInfo(0, 1, "parent_id", "INTEGER", null, false)
        )
        columnsTabs.put(
            key = "title",
            value = ColumnInfo(0, 1, "title", "TEXT", null, true)
        )
        columnsTabs.put(
            key = "url",
            value = ColumnInfo(0, 1, "url", "TEXT", null, true)
        )
        columnsTabs.put(
            key = "favicon_url",
            value = ColumnInfo(0, 1, "favicon_url", "TEXT", null, false)
        )
        // webview_blob is the only BLOB column in the schema, and it is nullable.
        columnsTabs.put(
            key = "webview_blob",
            value = ColumnInfo(0, 1, "webview_blob", "BLOB", null, false)
        )
        columnsTabs.put(
            key = "incognito",
            value = ColumnInfo(0, 1, "incognito", "INTEGER", null, true)
        )
        columnsTabs.put(
            key = "is_desktop",
            value = ColumnInfo(0, 1, "is_desktop", "INTEGER", null, true)
        )
        columnsTabs.put(
            key = "screenshot_path",
            value = ColumnInfo(0, 1, "screenshot_path", "TEXT", null, false)
        )
        columnsTabs.put(
            key = "created_at",
            value = ColumnInfo(0, 1, "created_at", "INTEGER", null, true)
        )
        columnsTabs.put(
            key = "updated_at",
            value = ColumnInfo(0, 1, "updated_at", "INTEGER", null, true)
        )
        // Both sets stay empty because the tabs DDL declares no index and no foreign key;
        // parent_id is not a foreign key, so no ForeignKeyInfo describes it.
        val foreignKeysTabs: MutableSet<ForeignKeyInfo> = mutableSetOf()
        val indicesTabs: MutableSet<IndexInfo> = mutableSetOf()
        val infoTabs: TableInfo = TableInfo(
            "tabs",
            columnsTabs,
            foreignKeysTabs,
            indicesTabs
        )
        val existingTabs: TableInfo = TableInfoReader.readTableInfo(
            connection,
            "tabs"
        )
        if (!infoTabs.equals(other = existingTabs)) {
            return ValidationResult(
                false,
                "tabs(com.common.components.database.entities.Tab).\n Expected:\n" + infoTabs + "\n Found:\n" + existingTabs
            )
        }
        // Reached only when all seven tables matched; a valid result carries a null message.
        return ValidationResult(true, null)
    }
}
