/*
 * Holds schema statements grouped into six cases chosen by variant. Cases 0, 1 and 2 and the else
 * branch each create one table with its indexes. Cases 3 and 4 rebuild an existing table by
 * copying its rows into a new table, dropping the old one and renaming the new one. Each statement
 * goes, in a fixed order, to x4_2.i together with the connection given to a, and the rebuild steps
 * rely on that order.
 */
package app.database

import com.google.android.gms.internal.measurement.x4_2

/**
 * start and end go unchanged to the i9.a_2 constructor, and variant is fixed when the instance is
 * built.
 */
class SchemaCreator(
    start: Int,
    end: Int,
    // Selects which set of schema statements this instance runs
    val variant: Int,
) : i9.a_2(start, end) {

    /**
     * Runs exactly one branch per call. Any variant outside 0 to 4, including negative values,
     * falls to the else branch and creates tabs.
     */
    override fun a(connection: androidx.sqlite.SQLiteConnection) {
        when (variant) {
            0 -> {
                // IF NOT EXISTS makes SQLite skip this statement when the table already exists, so
                // an existing table's columns stay as they are.
                x4_2.i(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `search_queries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `visits` INTEGER NOT NULL, `visited_at` INTEGER NOT NULL)"
                )
                // Because the index is unique, a second row with the same query text fails to
                // insert unless the insert names a conflict clause.
                x4_2.i(
                    connection,
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_queries_query` ON `search_queries` (`query`)"
                )
            }

            1 -> {
                x4_2.i(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `site_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host` TEXT NOT NULL, `zoom_level` INTEGER, `viewport` TEXT, `in_adblock_whitelist` INTEGER, `in_cookie_banner_remover_whitelist` INTEGER, `can_open_tabs` INTEGER, `new_tab_in_current_webview` INTEGER, `can_open_popup_windows` INTEGER, `video_found_popup` INTEGER, `js_video_controls` INTEGER)"
                )
                // Same uniqueness rule as for search queries: at most one row per host.
                x4_2.i(
                    connection,
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_site_settings_host` ON `site_settings` (`host`)"
                )
            }

            2 -> {
                x4_2.i(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `source_host` TEXT, `source_url` TEXT, `video_url` TEXT, `request_headers` TEXT, `video_format` TEXT, `thumbnail_uri` TEXT, `duration_ms` INTEGER NOT NULL, `last_playing_position_ms` INTEGER, `watch_time_ms` INTEGER NOT NULL, `category` TEXT, `resolution` TEXT, `is_favorite` INTEGER NOT NULL, `play_counter` INTEGER NOT NULL, `last_played_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)"
                )
                x4_2.i(
                    connection,
                    "CREATE INDEX IF NOT EXISTS `index_videos_source_host` ON `videos` (`source_host`)"
                )
                x4_2.i(
                    connection,
                    "CREATE INDEX IF NOT EXISTS `index_videos_last_played_at` ON `videos` (`last_played_at`)"
                )

            }

            3 -> {
                // Adds host and session_time to history. Both are nullable, so the copied rows can
                // leave them empty.
                x4_2.i(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `_new_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `host` TEXT, `session_time` INTEGER, `visited_at` INTEGER NOT NULL)"
                )
                // Copies only four columns and keeps each row's id, so host and session_time are
                // NULL on every migrated row. The existing history table must have these four
                // columns.
                x4_2.i(
                    connection,
                    "INSERT INTO `_new_history` (`id`,`title`,`url`,`visited_at`) SELECT `id`,`title`,`url`,`visited_at` FROM `history`"
                )
                // The drop has to come after the copy. Reversing the two steps would discard every
                // history row.
                x4_2.i(connection, "DROP TABLE `history`")
                x4_2.i(connection, "ALTER TABLE `_new_history` RENAME TO `history`")
                // Runs after the rename so the index is attached to the final table name.
                x4_2.i(connection, "CREATE INDEX IF NOT EXISTS `index_history_host` ON `history` (`host`)")
            }
            4 -> {
                // Adds custom_key, video_path, is_download, download_type and meta. is_download is
                // NOT NULL with DEFAULT 0, so copied rows, which supply no value for it, get 0.
                x4_2.i(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `_new_videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `custom_key` TEXT, `title` TEXT NOT NULL, `description` TEXT, `source_host` TEXT, `source_url` TEXT, `video_url` TEXT, `video_path` TEXT, `request_headers` TEXT, `video_format` TEXT, `thumbnail_uri` TEXT, `duration_ms` INTEGER NOT NULL, `last_playing_position_ms` INTEGER, `watch_time_ms` INTEGER NOT NULL, `category` TEXT, `resolution` TEXT, `is_favorite` INTEGER NOT NULL, `is_download` INTEGER NOT NULL DEFAULT 0, `download_type` TEXT, `meta` TEXT, `play_counter` INTEGER NOT NULL, `last_played_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)"
                )

                // The two column lists match position by position: 18 columns out of the new
                // table's 23. The five added columns are left to their defaults or NULL.
                x4_2.i(
                    connection,
                    "INSERT INTO `_new_videos` (`id`,`title`,`description`,`source_host`,`source_url`,`video_url`,`request_headers`,`video_format`,`thumbnail_uri`,`duration_ms`,`last_playing_position_ms`,`watch_time_ms`,`category`,`resolution`,`is_favorite`,`play_counter`,`last_played_at`,`created_at`) SELECT `id`,`title`,`description`,`source_host`,`source_url`,`video_url`,`request_headers`,`video_format`,`thumbnail_uri`,`duration_ms`,`last_playing_position_ms`,`watch_time_ms`,`category`,`resolution`,`is_favorite`,`play_counter`,`last_played_at`,`created_at` FROM `videos`"
                )

                // Dropping a table in SQLite also drops its indexes. That is why the source_host
                // and last_played_at indexes from case 2 are created again below.
                x4_2.i(connection, "DROP TABLE `videos`")
                x4_2.i(connection, "ALTER TABLE `_new_videos` RENAME TO `videos`")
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
                x4_2.i(
                    connection,
                    "CREATE INDEX IF NOT EXISTS `index_videos_is_download` ON `videos` (`is_download`)"
                )
                x4_2.i(
                    connection,
                    "CREATE INDEX IF NOT EXISTS `index_videos_is_favorite` ON `videos` (`is_favorite`)"
                )
            }

            else -> {
                // Unlike the other tables, id has no AUTOINCREMENT, and the table keeps a BLOB
                // column alongside text and integer fields.
                x4_2.i(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `tabs` (`id` INTEGER NOT NULL, `parent_id` INTEGER, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon_url` TEXT, `webview_blob` BLOB, `incognito` INTEGER NOT NULL, `is_desktop` INTEGER NOT NULL, `screenshot_path` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
            }
        }
    }
}
