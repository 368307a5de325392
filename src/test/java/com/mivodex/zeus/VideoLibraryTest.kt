package com.mivodex.zeus

import android.os.Looper
import app.actions.currentPlayerInfo
import app.download3.CachedVideoLookup
import app.download3.DownloadState
import app.core2.WebUtils
import app.video.repository.SaveVideoJob
import com.common.videofinder.VideoInfo
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mappers.toVideo
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The video library on the Videos tab, through MainActivity on a TV. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class VideoLibraryTest {
    @After
    fun notTv() { WebUtils.cachedTvFlag = null }

    @Test
    fun theVideosTabListsItsSectionsEditsAndDeletes() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val repository = activity.requireViewModel().videosRepository
        fun video(host: String, name: String) =
            VideoInfo("https://$host/$name.mp4", "https://$host/$name.html", title = name, duration = Duration.ofMinutes(2)).toVideo()
        val download = File(app.filesDir, "a2.wav").apply { writeBytes(silentWav(60)) }
        // Watched videos, as the browser saves them: two from each of two sites, one a favourite
        // and one downloaded.
        runBlocking {
            for (v in listOf(video("a.example", "a1").copy(isFavorite = true),
                    video("a.example", "a2").copy(isDownload = true, videoPath = download.path),
                    video("b.example", "b1"), video("b.example", "b2"))) {
                SaveVideoJob(0, repository, v).execute()
            }
        }
        // The downloaded one, whose file no download of this run made, has its card's status as
        // downloaded.
        val a2 = runBlocking { repository.getRecentVideos(10).first() }.first { it.title == "a2" }
        assertEquals(DownloadState.Completed, CachedVideoLookup.findCachedVideo(app, a2)?.status?.value)
        // Read as a TV's from here (the activity started as no TV's, binding no remote server):
        // the Videos tab's header then has Settings.
        WebUtils.cachedTvFlag = true
        val user = TvUser(activity)
        val shown = user.play("click Videos")
        assertTrue(shown.toString(), shown.containsAll(listOf("Favorites", "Downloads", "Last watched", "a.example", "b.example")))
        // The header's Settings (beside the side menu's) opens the Settings tab.
        assertTrue(user.play("click Settings#2").contains("Video player default seek step"))
        user.play("click Videos")

        // Edit: b1 becomes a favourite, a1 is deleted after asking.
        user.play("click Edit")
        // The edit list reads the videos on another thread.
        repeat(50) { if ("Toggle favorite" !in user.screen()) Thread.sleep(100) }
        user.play("click Toggle favorite#2", "click Delete#4", "click OK")
        val saved = runBlocking { repository.getRecentVideos(10).first() }
        assertEquals(listOf("b2", "b1", "a2"), saved.map { it.title })
        assertEquals(listOf("b1"), saved.filter { it.isFavorite }.map { it.title })
        // Delete all keeps favourites and downloads unless they are ticked.
        user.play("click (ArrowBack)", "click Delete", "click Delete all", "click Delete")
        val left = runBlocking { repository.getRecentVideos(10).first() }
        assertEquals(listOf("b1", "a2"), left.map { it.title })
        // A downloaded video plays from its file.
        user.play("click Video Thumbnail#2")
        assertEquals(android.net.Uri.fromFile(download).toString(), currentPlayerInfo?.video?.url)
        assertTrue(user.screen().contains("1m"))
    }
}
