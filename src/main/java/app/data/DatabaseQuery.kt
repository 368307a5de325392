/*
 * Wraps a string argument in a single-argument lambda whose behaviour is picked by kind. Kinds 0
 * to 5 apply the argument to a c3.k_2 or combine it with a string, and kind 6 sets it as a Ktor
 * shutdown URL. Kind 7 and up run one prepared SQLite statement with the argument bound as its
 * first parameter, mapping rows to entities or returning Unit for deletes. Each statement is
 * closed in a finally block, so it is released even when binding or reading a column throws.
 */
package app.data

import androidx.sqlite.SQLiteConnection
import com.google.android.gms.internal.measurement.u3_2
import app.database.Converters
import app.database.BookmarkDao
import app.db.entity.BookmarksFolder
import app.db.entity.SiteSetting
import io.ktor.server.engine.ShutDownUrl
import java.util.ArrayList
import java.util.Date

/**
 * kind is fixed at construction; any value other than 0 to 10 runs the videos delete.
 */
class DatabaseQuery(val argument: String, val kind: Int) : (Any?) -> Any? {

    /**
     * Selects kind 7, the bookmark-folder lookup, with argument as the exact name to match.
     */
    constructor(argument: String, dao: BookmarkDao) : this(argument, 7)

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val route = (o as c3.k_2)
            c3.v_2.c(route, argument)
            c3.v_2.f(route, 5)
        }
        1 -> {
            val s = (o as String)
            // When l0 accepts s, the longer of s and argument wins, with s kept on a tie: argument
            // "ab" and s "a" give "ab". Otherwise both go to A, with argument first.
            if (cs.o_2.l0(s)) s.takeIf { it.length >= argument.length } ?: argument else p4.d_2.A(
                argument,
                s
            )
        }
        2 -> {
            val actual = (o as c3.k_2)
            c3.v_2.d(actual, argument)
        }
        3 -> {
            val focusable = (o as c3.k_2)
            c3.v_2.c(focusable, argument)
            c3.v_2.f(focusable, 5)
        }
        4 -> {
            val focusable = (o as c3.k_2)
            c3.v_2.d(focusable, argument)
            c3.t_2.s.a(focusable, 0f)
        }
        5 -> {
            val focusable = (o as c3.k_2)
            val toolbar = c3.e_2(1)
            c3.t_2.j.a(focusable, toolbar)
            c3.v_2.d(focusable, argument)
        }
        6 -> {
            val conf = o as ShutDownUrl.Config
            // Sets the value on the configuration object passed in and returns Unit.
            conf.shutDownUrl = argument
        }
        7 -> {
            val db = o as SQLiteConnection
            // Returns the first folder whose name equals argument, or null when none does; column
            // positions are looked up by name through u3_2.q before the first step.
            val st = db.prepare("SELECT * FROM bookmark_folders WHERE name = ?")
            try {
                st.bindText(1, argument)
                val id = u3_2.q(st, "id")
                val name = u3_2.q(st, "name")
                val isPrivate = u3_2.q(st, "is_private")
                val position = u3_2.q(st, "position")
                val createdAt = u3_2.q(st, "created_at")
                val updatedAt = u3_2.q(st, "updated_at")
                // Only the first row is read, even if several folders share the name.
                val _result = if (st.step()) {
                    val _tmpId: Int
                    _tmpId = st.getLong(id).toInt()
                    val _tmpName: String
                    _tmpName = st.getText(name)
                    val _tmpIsPrivate: Boolean
                    val _tmp: Int
                    // is_private is stored as an integer: 0 maps to false and any other value to
                    // true.
                    _tmp = st.getLong(isPrivate).toInt()
                    _tmpIsPrivate = _tmp != 0
                    val _tmpPosition: Int
                    _tmpPosition = st.getLong(position).toInt()
                    val _tmpCreatedAt: Date
                    val _tmp_1: Long?
                    if (st.isNull(createdAt)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = st.getLong(createdAt)
                    }
                    // A NULL column reaches the converter as a null Long; if the converter yields
                    // null, error throws IllegalStateException and the finally block still closes
                    // the statement.
                    _tmpCreatedAt =
                        Converters.toDate(_tmp_1) ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    val _tmpUpdatedAt: Date
                    val _tmp_2: Long?
                    if (st.isNull(updatedAt)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = st.getLong(updatedAt)
                    }
                    _tmpUpdatedAt =
                        Converters.toDate(_tmp_2) ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    BookmarksFolder(
                        id = _tmpId,
                        name = _tmpName,
                        isPrivate = _tmpIsPrivate,
                        position = _tmpPosition,
                        createdAt = _tmpCreatedAt,
                        updatedAt = _tmpUpdatedAt,
                    )
                } else {
                    null
                }
                _result
            } finally {
                st.close()
            }
        }
        8 -> {
            val db = o as SQLiteConnection
            // argument is a LIKE pattern bound as given, so any wildcards must already be in it.
            // Rows come in descending id order, and the result holds at most 5 distinct hosts, or
            // is empty when nothing matches.
            val st = db.prepare("SELECT DISTINCT host FROM history WHERE host IS NOT NULL AND host LIKE ? ORDER BY id DESC LIMIT ?;")
            try {
                st.bindText(1, argument)
                st.bindLong(2, 5)
                val _result = ArrayList<String>()
                while (st.step()) {
                    val _item: String
                    // The query selects a single column, so index 0 is the host.
                    _item = st.getText(0)
                    _result.add(_item)
                }
                _result
            } finally {
                st.close()
            }
        }
        9 -> {
            val db = o as SQLiteConnection
            // Removes every history row whose host matches the LIKE pattern; a single step runs
            // the statement and its return value is ignored.
            val st = db.prepare("DELETE FROM history WHERE host LIKE ?")
            try {
                st.bindText(1, argument)
                st.step()
            } finally {
                st.close()
            }
            Unit
        }
        10 -> {
            val db = o as SQLiteConnection
            // Reads at most one settings row for an exact host match, or returns null when none
            // exists.
            val st = db.prepare("SELECT * FROM site_settings WHERE host = ? LIMIT 1")
            var _argIndex = 1
            try {
                st.bindText(_argIndex, argument)
                val id = u3_2.q(st, "id")
                val host = u3_2.q(st, "host")
                val zoomLevel = u3_2.q(st, "zoom_level")
                val viewport = u3_2.q(st, "viewport")
                val inAdblockWhitelist = u3_2.q(st, "in_adblock_whitelist")
                val inCookieBannerRemoverWhitelist = u3_2.q(st, "in_cookie_banner_remover_whitelist")
                val canOpenTabs = u3_2.q(st, "can_open_tabs")
                val newTabInCurrentWebview = u3_2.q(st, "new_tab_in_current_webview")
                val canOpenPopupWindows = u3_2.q(st, "can_open_popup_windows")
                val videoFoundPopup = u3_2.q(st, "video_found_popup")
                val jsVideoControls = u3_2.q(st, "js_video_controls")
                // Every column except id and host may be NULL and stays null in the entity; the
                // viewport column fills viewportMode.
                val _result = if (st.step()) {
                    val _tmpId: Int
                    _tmpId = st.getLong(id).toInt()
                    val _tmpHost: String
                    _tmpHost = st.getText(host)
                    val _tmpZoomLevel: Int?
                    if (st.isNull(zoomLevel)) {
                        _tmpZoomLevel = null
                    } else {
                        _tmpZoomLevel = st.getLong(zoomLevel).toInt()
                    }
                    val _tmpViewport: String?
                    if (st.isNull(viewport)) {
                        _tmpViewport = null
                    } else {
                        _tmpViewport = st.getText(viewport)
                    }
                    val _tmpInAdblockWhitelist: Boolean?
                    val _tmp: Int?
                    if (st.isNull(inAdblockWhitelist)) {
                        _tmp = null
                    } else {
                        _tmp = st.getLong(inAdblockWhitelist).toInt()
                    }
                    // Flags keep three states: NULL stays null, 0 becomes false and any other
                    // value becomes true, so a setting that was never stored can be told apart
                    // from one that is turned off.
                    _tmpInAdblockWhitelist = _tmp?.let { it != 0 }
                    val _tmpInCookieBannerRemoverWhitelist: Boolean?
                    val _tmp_1: Int?
                    if (st.isNull(inCookieBannerRemoverWhitelist)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = st.getLong(inCookieBannerRemoverWhitelist).toInt()
                    }
                    _tmpInCookieBannerRemoverWhitelist = _tmp_1?.let { it != 0 }
                    val _tmpCanOpenTabs: Boolean?
                    val _tmp_2: Int?
                    if (st.isNull(canOpenTabs)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = st.getLong(canOpenTabs).toInt()
                    }
                    _tmpCanOpenTabs = _tmp_2?.let { it != 0 }
                    val _tmpNewTabInCurrentWebview: Boolean?
                    val _tmp_3: Int?
                    if (st.isNull(newTabInCurrentWebview)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = st.getLong(newTabInCurrentWebview).toInt()
                    }
                    _tmpNewTabInCurrentWebview = _tmp_3?.let { it != 0 }
                    val _tmpCanOpenPopupWindows: Boolean?
                    val _tmp_4: Int?
                    if (st.isNull(canOpenPopupWindows)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = st.getLong(canOpenPopupWindows).toInt()
                    }
                    _tmpCanOpenPopupWindows = _tmp_4?.let { it != 0 }
                    val _tmpVideoFoundPopup: Boolean?
                    val _tmp_5: Int?
                    if (st.isNull(videoFoundPopup)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = st.getLong(videoFoundPopup).toInt()
                    }
                    _tmpVideoFoundPopup = _tmp_5?.let { it != 0 }
                    val _tmpJsVideoControls: Boolean?
                    val _tmp_6: Int?
                    if (st.isNull(jsVideoControls)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = st.getLong(jsVideoControls).toInt()
                    }
                    _tmpJsVideoControls = _tmp_6?.let { it != 0 }
                    SiteSetting(
                        id = _tmpId,
                        host = _tmpHost,
                        zoomLevel = _tmpZoomLevel,
                        viewportMode = _tmpViewport,
                        inAdblockWhitelist = _tmpInAdblockWhitelist,
                        inCookieBannerRemoverWhitelist = _tmpInCookieBannerRemoverWhitelist,
                        canOpenTabs = _tmpCanOpenTabs,
                        newTabInCurrentWebview = _tmpNewTabInCurrentWebview,
                        canOpenPopupWindows = _tmpCanOpenPopupWindows,
                        videoFoundPopup = _tmpVideoFoundPopup,
                        jsVideoControls = _tmpJsVideoControls,
                    )
                } else {
                    null
                }
                _result
            } finally {
                st.close()
            }
        }
        else -> {
            // Reached for kind 11 and every other kind outside 0 to 10; removes every videos row
            // whose source_host matches the LIKE pattern.
            val db = o as SQLiteConnection
            val st = db.prepare("DELETE FROM videos WHERE source_host LIKE ?")
            try {
                st.bindText(1, argument)
                st.step()
            } finally {
                st.close()
            }
            Unit
        }
    }
}
