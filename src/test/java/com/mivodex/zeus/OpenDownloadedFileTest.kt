package com.mivodex.zeus

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.core.content.IntentCompat
import apk.install.ApkInstallReceiver
import apk.install.ApkInstallUtils
import app.download3.ActiveDownloads
import app.download3.DownloadRequest
import app.service.DownloadServiceLauncher
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.core.content.FileProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A downloaded APK or XAPK, opened from the Downloads tab, goes to the system's installer, a PDF to a viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land-television")
class OpenDownloadedFileTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    private fun waitFor(done: () -> Boolean) {
        repeat(250) { if (done()) return; Thread.sleep(20); looper.idle() }
        assertTrue("timed out", done())
    }

    /** The file is downloaded as the app starts a download, then opened from the Downloads tab. */
    private fun downloadAndOpen(name: String): TvUser = PageServer().use { server ->
        // FileProvider keeps its roots in a static cache, which would still hold an earlier test's folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Host.layOutStorage()
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        val user = TvUser(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        DownloadServiceLauncher.start(app, DownloadRequest(server.url("files/$name"), name))
        user.screen()
        waitFor { name in ActiveDownloads.downloadedFilenames }
        user.play("click Downloads", "click $name", "click Open")
        user
    }

    @Test
    fun apkOpensTheInstallerOnceInstallingIsAllowed() {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        val user = downloadAndOpen("tool.apk")
        // Installing from this app is not allowed yet: its settings screen opens.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        user.play("click tool.apk", "click Open")
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.mivodex.zeus.provider/downloads/tool.apk", install.data.toString())
    }

    @Test
    fun xapkSplitsGoToOneCommittedInstallerSession() {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        downloadAndOpen("game.xapk")
        val installer = shadowOf(app.packageManager.packageInstaller)
        // The splits are committed in one session, whose status reaches the app's receiver, which
        // then lets go of itself and the session callback (Robolectric's installer answers at once).
        waitFor { !ApkInstallUtils.installInProgress && shadowOf(app).registeredReceivers.none { it.broadcastReceiver is ApkInstallReceiver } }
        assertTrue(installer.allSessionCallbacks.isEmpty())
        val extracted = File(app.cacheDir, "xapk/install/game").list()!!.sorted()
        assertEquals(listOf("base.apk", "config.arm64.apk", "icon.png"), extracted)
    }

    @Test
    fun pdfGoesToAViewerWithReadAccess() {
        // The system's type map knows PDF.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        downloadAndOpen("guide.pdf")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", view.type)
        assertEquals("content://com.mivodex.zeus.provider/downloads/guide.pdf", view.data.toString())
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
