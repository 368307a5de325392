package scratch

import android.os.Looper
import com.mivodex.zeus.MainActivity
import com.mivodex.zeus.TvUser
import com.mivodex.zeus.composeView
import com.common.videofinder.VideoInfo
import org.junit.Test
import mappers.toVideo
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class ScratchLibTest {
    @Test
    fun run() {
        val application = RuntimeEnvironment.getApplication()
        application.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        org.robolectric.shadows.ShadowLog.stream = System.out
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val vm = activity.requireViewModel()
        val info = VideoInfo("http://127.0.0.1:1/clip.m3u8", "http://127.0.0.1:1/video.html", null, "Clip page", java.time.Duration.ofSeconds(70))
        kotlinx.coroutines.runBlocking { app.video.repository.SaveVideoJob(0, vm.videosRepository, info.toVideo()).execute() }
        val user = TvUser(activity)
        println("DBG " + user.play("click Videos"))
        println("DBG " + user.play("click Video Thumbnail"))
        repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        println("DBG " + user.screen())
    }
}
