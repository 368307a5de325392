package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.entity.SiteSetting
import com.google.android.gms.internal.measurement.u3_2

/**
 * The site settings of the hosts on the ad-block whitelist (in_adblock_whitelist = 1), which the
 * whitelist manager loads at its start. (Body of the merged app.compose2.MultiFunction, kind 17,
 * moved into its own class; MultiFunction hands that kind on to it.)
 */
class WhitelistedSitesQuery : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as SQLiteConnection).let { db ->
        val st = db.prepare("SELECT * FROM site_settings WHERE in_adblock_whitelist = 1")
        try {
            readRows(st)
        } finally { st.close() }
    }

    companion object {
        /** Reads site_settings rows (SELECT *) into SiteSettings; columns are looked up by name once. */
        fun readRows(st: SQLiteStatement): List<SiteSetting> {
            val idIdx = u3_2.q(st, "id")
            val hostIdx = u3_2.q(st, "host")
            val zoomIdx = u3_2.q(st, "zoom_level")
            val viewportIdx = u3_2.q(st, "viewport")
            val adblockIdx = u3_2.q(st, "in_adblock_whitelist")
            val cookieIdx = u3_2.q(st, "in_cookie_banner_remover_whitelist")
            val canOpenIdx = u3_2.q(st, "can_open_tabs")
            val newTabIdx = u3_2.q(st, "new_tab_in_current_webview")
            val popupIdx = u3_2.q(st, "can_open_popup_windows")
            val videoPopupIdx = u3_2.q(st, "video_found_popup")
            val jsVideoIdx = u3_2.q(st, "js_video_controls")
            val items = mutableListOf<SiteSetting>()
            while (st.step()) {
                val id = st.getLong(idIdx).toInt()
                val host = st.getText(hostIdx)
                val zoom = if (st.isNull(zoomIdx)) null else st.getLong(zoomIdx).toInt()
                val vp = if (st.isNull(viewportIdx)) null else st.getText(viewportIdx)
                val adblock = if (st.isNull(adblockIdx)) null else st.getLong(adblockIdx).toInt() != 0
                val cookie = if (st.isNull(cookieIdx)) null else st.getLong(cookieIdx).toInt() != 0
                val canOpen = if (st.isNull(canOpenIdx)) null else st.getLong(canOpenIdx).toInt() != 0
                val newTab = if (st.isNull(newTabIdx)) null else st.getLong(newTabIdx).toInt() != 0
                val popup = if (st.isNull(popupIdx)) null else st.getLong(popupIdx).toInt() != 0
                val videoPopup = if (st.isNull(videoPopupIdx)) null else st.getLong(videoPopupIdx).toInt() != 0
                val jsVideo = if (st.isNull(jsVideoIdx)) null else st.getLong(jsVideoIdx).toInt() != 0
                items.add(SiteSetting(id, host, zoom, vp, adblock, cookie, canOpen, newTab, popup, videoPopup, jsVideo))
            }
            return items
        }
    }
}
