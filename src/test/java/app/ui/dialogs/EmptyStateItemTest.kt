package app.ui.dialogs

import android.app.Activity
import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.tv.foundation.lazy.list.TvLazyListContent
import com.mivodex.zeus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmptyStateItemTest {
    @Test
    fun aTvListShowsTheEmptyItemOnlyWhileItsEntriesAreEmpty() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent {
            val list = TvLazyListContent(currentComposer)
            list.item(content = emptyStateContent(emptyList<Any>()))
            list.item(content = paddedEmptyStateContent(listOf("https://example.org")))
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(activity.getString(R.string.empty)), view.shownTexts())
    }
}
