package app.ui6

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.db.entity.Video
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Videos tab's card: the thumbnail shows the page's host until the image loads, with the duration over it. */
@RunWith(RobolectricTestRunner::class)
class VideoItemCardTest {
    @Test
    fun aCardShowsTheHostInPlaceOfTheThumbnailWithTheDurationAndTitle() {
        val now = Date()
        val video = Video(1, null, "Clip", null, "cdn.example", "https://www.example.org/watch?v=1",
            "https://cdn.example/v.mp4", null, null, null, null, 90_000L, null, 0L, null, null, false, false,
            null, null, 0, now, now)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent { VideoItemCard(Modifier, video, false, false, {}, {}, false, false) }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Video Thumbnail", "EXAMPLE.ORG", "1m 30s", "Clip", "EXAMPLE.ORG"), view.shownTexts())
    }
}
