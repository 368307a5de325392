package app.adblock

import android.support.v4.media.session.b_2
import androidx.sqlite.SQLiteConnection
import com.common.components.database.AppDatabase
import dbaccess.ConnectionInitializer
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.AppPrefs
import prefs.ViewPortState

@RunWith(RobolectricTestRunner::class)
class WhitelistManagerTest {
    @Test
    fun startsWithTheStoredWhitelistedHostsOnly() {
        val app = RuntimeEnvironment.getApplication()
        val builder = b_2.q(app, AppDatabase::class.java, "app_database")
        builder.i = true
        builder.p = false
        builder.q = true
        val db = builder.b()
        ConnectionInitializer.perform(db, false, true) { connection ->
            for ((host, listed) in listOf("ads.example" to 1L, "news.example" to 0L)) {
                val st = (connection as SQLiteConnection).prepare("INSERT INTO site_settings (host, in_adblock_whitelist) VALUES (?, ?)")
                try { st.bindText(1, host); st.bindLong(2, listed); st.step() } finally { st.close() }
            }
        }

        val manager = WhitelistManager(AppPrefs(app), ViewPortState(db.getTabDao()))
        runBlocking { manager.scope.coroutineContext[Job]!!.children.toList().joinAll() }

        assertEquals(listOf("ads.example"), manager.whitelist.toList())
        db.close()
    }
}
