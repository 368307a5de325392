/*
 * Room table of per-host overrides for browser behaviour, with one column per setting.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every setting is nullable and mutable, so a row can hold values for only some settings and can
 * be changed in place before an update. id is also a var, so it can be filled in after the insert
 * returns it. This schema places no unique index on host.
 */
@Entity(tableName = "site_settings")
data class SiteSetting(
    @PrimaryKey(autoGenerate = true)         var id: Int,
    @ColumnInfo(name = "host")               val host: String,
    @ColumnInfo(name = "zoom_level")         var zoomLevel: Int?,
    @ColumnInfo(name = "viewport_mode")      var viewportMode: String?,
    @ColumnInfo(name = "in_adblock_whitelist")             var inAdblockWhitelist: Boolean?,
    @ColumnInfo(name = "in_cookie_banner_remover_whitelist") var inCookieBannerRemoverWhitelist: Boolean?,
    @ColumnInfo(name = "can_open_tabs")          var canOpenTabs: Boolean?,
    @ColumnInfo(name = "new_tab_in_current_webview")         var newTabInCurrentWebview: Boolean?,
    @ColumnInfo(name = "can_open_popup_windows")             var canOpenPopupWindows: Boolean?,
    @ColumnInfo(name = "video_found_popup")        var videoFoundPopup: Boolean?,
    @ColumnInfo(name = "js_video_controls")        var jsVideoControls: Boolean?
)
