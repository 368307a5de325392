package app.ui7

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import app.database.HistoryDaoAction
import app.db.entity.HistoryEntry
import connection.ConnectionInitializer
import app.history.HistoryRepository
import com.mivodex.zeus.App
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J49: the History tab lists the visits under their day and opens the one clicked. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    @Test
    fun theHistoryTabListsAVisitUnderItsDayAndOpensIt() {
        val repository = App.appGraph!!.historyLazy.value as HistoryRepository
        val dao = repository.historyDao
        // Noon UTC on 15 November 2023: the same day in any time zone.
        val entry = HistoryEntry(0, "Example page", "https://example.com/", "example.com", null, Date(1_700_049_600_000L))
        ConnectionInitializer.performBlocking(dao.database, false, true, HistoryDaoAction(dao, entry, 1))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        var opened: String? = null
        view.setContent { HistoryScreen({}, repository) { opened = it } }
        activity.setContentView(view)
        // The first page loads on the IO dispatcher and is shown on the main thread.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.shownTexts().contains("Example page")) break
            Thread.sleep(20)
        }
        assertEquals(
            listOf("History", "15 November 2023", "Example page", "https://example.com/", activity.getString(com.mivodex.zeus.R.string.delete)),
            view.shownTexts(),
        )
        view.clickLabel("Example page")
        assertEquals("https://example.com/", opened)
    }
}
