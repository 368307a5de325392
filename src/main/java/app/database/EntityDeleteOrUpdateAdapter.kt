/*
 * Turns one entity into a single-row DELETE or UPDATE for one of five tables, picked by the kind
 * code given at construction. createQuery gives the SQL for that kind, and bind fills its
 * placeholders from an entity of the matching class, so both must come from the same instance.
 * Delete kinds bind only the id. Update kinds write every column, then bind the id again for the
 * WHERE clause. BookmarkDao builds kinds 0 to 4 for folders and bookmarks.
 */
package app.database

import androidx.sqlite.SQLiteStatement
import app.db.entity.Bookmark
import app.db.entity.BookmarksFolder
import app.db.entity.HistoryEntry
import app.db.entity.SiteSetting
import app.db.entity.Video
import app.support.AppHelpers
import o9.*
import java.util.Date

/**
 * kind picks both the SQL and the binding: 0 and 1 delete, 2 to 6 update, and any other value,
 * negative ones included, updates videos.
 */
class EntityDeleteOrUpdateAdapter(val kind: Int) :
    AppHelpers() {
    // The owner argument is not used.
    constructor(kind: Int, owner: Any?) : this(kind)

    /**
     * Each ? is filled by its position, so this column order is the contract for bind; adding or
     * moving a column means changing the matching bind branch at the same index.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `bookmark_folders` WHERE `id` = ?"
        1 -> "DELETE FROM `bookmarks` WHERE `id` = ?"
        // SET includes id, so the row's id is rewritten with the same value the WHERE clause
        // matches; when no row has that id, nothing changes.
        2 -> "UPDATE OR ABORT `bookmark_folders` SET `id` = ?,`name` = ?," +
                "`is_private` = ?,`position` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

        3 -> "UPDATE OR ABORT `bookmarks` SET `id` = ?,`folder_id` = ?,`title` = ?," +
                "`url` = ?,`last_visit_at` = ?,`visits` = ?,`position` = ?,`created_at` = ?," +
                "`updated_at` = ? WHERE `id` = ?"

        // These are the same columns as kind 2 but without OR ABORT, so a constraint conflict
        // follows the table's declared policy, or SQLite's default ABORT when none is declared.
        4 -> "UPDATE `bookmark_folders` SET `id` = ?,`name` = ?,`is_private` = ?," +
                "`position` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

        5 -> "UPDATE OR ABORT `history` SET `id` = ?,`title` = ?,`url` = ?,`host` = ?," +
                "`session_time` = ?,`visited_at` = ? WHERE `id` = ?"

        // There are twelve placeholders: the id, the host, nine settings columns, and the WHERE
        // id.
        6 -> "UPDATE OR ABORT `site_settings` SET `id` = ?,`host` = ?,`zoom_level` = ?," +
                "`viewport` = ?,`in_adblock_whitelist` = ?,`in_cookie_banner_remover_whitelist` = ?," +
                "`can_open_tabs` = ?,`new_tab_in_current_webview` = ?,`can_open_popup_windows` = ?," +
                "`video_found_popup` = ?,`js_video_controls` = ? WHERE `id` = ?"

        else -> "UPDATE OR ABORT `videos` SET `id` = ?,`custom_key` = ?,`title` = ?," +
                "`description` = ?,`source_host` = ?,`source_url` = ?,`video_url` = ?," +
                "`video_path` = ?,`request_headers` = ?,`video_format` = ?,`thumbnail_uri` = ?," +
                "`duration_ms` = ?,`last_playing_position_ms` = ?,`watch_time_ms` = ?," +
                "`category` = ?,`resolution` = ?,`is_favorite` = ?,`is_download` = ?," +
                "`download_type` = ?,`meta` = ?,`play_counter` = ?,`last_played_at` = ?," +
                "`created_at` = ? WHERE `id` = ?"
    }

    /**
     * The entity is cast to the class the kind expects, so an entity of another class fails with
     * ClassCastException before anything is bound. Indices start at 1 and follow createQuery's
     * column order; for kind 3 that is ten values, with the id at 1 and again at 10.
     */
    override fun bind(statement: SQLiteStatement, entity: Any?) {
        when (kind) {
            // A delete binds only the id, at its single placeholder.
            0 -> {
                entity as BookmarksFolder
                statement.d(1, entity.id.toLong())
            }

            1 -> {
                entity as Bookmark
                statement.d(1, entity.id.toLong())
            }

            2 -> {
                entity as BookmarksFolder
                statement.d(1, entity.id.toLong())
                statement.D(2, entity.name)
                // Booleans go in as 1 or 0.
                statement.d(3, if (entity.isPrivate) 1L else 0L)
                statement.d(4, entity.position.toLong())
                val createdAt: Date = entity.createdAt
                // Converters.toMillis can give null, and then index 5 goes to f instead of d; the
                // same fallback follows each date below.
                Converters.toMillis(createdAt)?.let { statement.d(5, it) } ?: run {
                    statement.f(5)
                }
                val updatedAt: Date = entity.updatedAt
                Converters.toMillis(updatedAt)?.let { statement.d(6, it) } ?: run {
                    statement.f(6)
                }
                // Index 7 is the WHERE id, the same value as index 1.
                statement.d(7, entity.id.toLong())
            }

            3 -> {
                entity as Bookmark
                statement.d(1, entity.id.toLong())
                statement.d(2, entity.folderId.toLong())
                statement.D(3, entity.title)
                statement.D(4, entity.url)
                Converters.toMillis(entity.lastVisitAt)?.let { statement.d(5, it) } ?: run {
                    statement.f(5)
                }
                statement.d(6, entity.visits.toLong())
                statement.d(7, entity.position.toLong())
                val createdAt: Date = entity.createdAt
                Converters.toMillis(createdAt)?.let { statement.d(8, it) } ?: run {
                    statement.f(8)
                }
                val updatedAt: Date = entity.updatedAt
                Converters.toMillis(updatedAt)?.let { statement.d(9, it) } ?: run {
                    statement.f(9)
                }
                statement.d(10, entity.id.toLong())
            }

            // The binding matches kind 2 exactly; only the SQL text differs.
            4 -> {
                entity as BookmarksFolder
                statement.d(1, entity.id.toLong())
                statement.D(2, entity.name)
                statement.d(3, if (entity.isPrivate) 1L else 0L)
                statement.d(4, entity.position.toLong())
                val createdAt: Date = entity.createdAt
                Converters.toMillis(createdAt)?.let { statement.d(5, it) } ?: run {
                    statement.f(5)
                }
                val updatedAt: Date = entity.updatedAt
                Converters.toMillis(updatedAt)?.let { statement.d(6, it) } ?: run {
                    statement.f(6)
                }
                statement.d(7, entity.id.toLong())
            }

            5 -> {
                entity as HistoryEntry
                statement.d(1, entity.id.toLong())
                statement.D(2, entity.title)
                statement.D(3, entity.url)
                // host and sessionTime are nullable, and a null takes the f path at its own index.
                entity.host?.let { statement.D(4, it) } ?: run {
                    statement.f(4)
                }
                entity.sessionTime?.let { statement.d(5, it) } ?: run {
                    statement.f(5)
                }
                val visitedAt: Date = entity.visitedAt
                Converters.toMillis(visitedAt)?.let { statement.d(6, it) } ?: run {
                    statement.f(6)
                }
                statement.d(7, entity.id.toLong())
            }

            6 -> {
                entity as SiteSetting
                statement.d(1, entity.id.toLong())
                statement.D(2, entity.host)
                // zoomLevel is widened to Long; a null zoom goes to f(3).
                entity.zoomLevel?.let { statement.d(3, it.toLong()) } ?: run {
                    statement.f(3)
                }
                entity.viewportMode?.let { statement.D(4, it) } ?: run {
                    statement.f(4)
                }
                // Each nullable Boolean keeps three states: true binds 1, false binds 0, and null
                // goes through f. For example, canOpenTabs = false binds 0 at index 7, while null
                // calls f(7).
                entity.inAdblockWhitelist?.let { if (it) 1L else 0L }?.let { statement.d(5, it) }
                    ?: run {
                        statement.f(5)
                    }
                entity.inCookieBannerRemoverWhitelist?.let { if (it) 1L else 0L }
                    ?.let { statement.d(6, it) } ?: run {
                    statement.f(6)
                }
                entity.canOpenTabs?.let { if (it) 1L else 0L }?.let { statement.d(7, it) }
                    ?: run {
                        statement.f(7)
                    }
                entity.newTabInCurrentWebview?.let { if (it) 1L else 0L }?.let { statement.d(8, it) }
                    ?: run {
                        statement.f(8)
                    }
                entity.canOpenPopupWindows?.let { if (it) 1L else 0L }?.let { statement.d(9, it) }
                    ?: run {
                        statement.f(9)
                    }
                entity.videoFoundPopup?.let { if (it) 1L else 0L }?.let { statement.d(10, it) }
                    ?: run {
                        statement.f(10)
                    }
                entity.jsVideoControls?.let { if (it) 1L else 0L }?.let { statement.d(11, it) }
                    ?: run {
                        statement.f(11)
                    }
                // Index 12 repeats the id for the WHERE clause.
                statement.d(12, entity.id.toLong())
            }

            else -> {
                // Any kind outside 0 to 6 lands here, with 24 placeholders and the id at 1 and at
                // 24.
                entity as Video
                statement.d(1, entity.id.toLong())
                entity.customKey?.let { statement.D(2, it) } ?: run {
                    statement.f(2)
                }
                statement.D(3, entity.title)
                entity.description?.let { statement.D(4, it) } ?: run {
                    statement.f(4)
                }
                entity.sourceHost?.let { statement.D(5, it) } ?: run {
                    statement.f(5)
                }
                entity.sourceUrl?.let { statement.D(6, it) } ?: run {
                    statement.f(6)
                }
                entity.videoUrl?.let { statement.D(7, it) } ?: run {
                    statement.f(7)
                }
                entity.videoPath?.let { statement.D(8, it) } ?: run {
                    statement.f(8)
                }
                entity.requestHeaders?.let { statement.D(9, it) } ?: run {
                    statement.f(9)
                }
                entity.videoFormat?.let { statement.D(10, it) } ?: run {
                    statement.f(10)
                }
                entity.thumbnailUri?.let { statement.D(11, it) } ?: run {
                    statement.f(11)
                }
                // durationMs and watchTimeMs are bound as they are, with no null path, unlike
                // lastPlayingPositionMs between them.
                statement.d(12, entity.durationMs)
                entity.lastPlayingPositionMs?.let { statement.d(13, it) } ?: run {
                    statement.f(13)
                }
                statement.d(14, entity.watchTimeMs)
                entity.category?.let { statement.D(15, it) } ?: run {
                    statement.f(15)
                }
                entity.resolution?.let { statement.D(16, it) } ?: run {
                    statement.f(16)
                }
                // These two flags are not nullable, so they always bind 1 or 0.
                statement.d(17, if (entity.isFavorite) 1L else 0L)
                statement.d(18, if (entity.isDownload) 1L else 0L)
                entity.downloadType?.let { statement.D(19, it) } ?: run {
                    statement.f(19)
                }
                entity.meta?.let { statement.D(20, it) } ?: run {
                    statement.f(20)
                }
                // playCounter is widened from Int to Long.
                statement.d(21, entity.playCounter.toLong())
                Converters.toMillis(entity.lastPlayedAt)?.let { statement.d(22, it) } ?: run {
                    statement.f(22)
                }
                val createdAt: Date = entity.createdAt
                Converters.toMillis(createdAt)?.let { statement.d(23, it) } ?: run {
                    statement.f(23)
                }
                // The WHERE id repeats the value bound at index 1.
                statement.d(24, entity.id.toLong())
            }
        }
    }
}
