package com.common.components.downloads

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.download3.ActiveDownload
import app.download3.ActiveDownloads
import app.download3.DownloadRequest
import app.download3.DownloadSource
import app.download3.DownloadState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** DownloadManager's completion broadcast of a failed download keeps it listed, as failed (a successful one is DownloadFromPageTest's). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadsBroadcastReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(DownloadManager::class.java)!!

    private fun enqueue(name: String, status: Int): ActiveDownload {
        val url = "http://localhost/$name"
        val id = manager.enqueue(
            DownloadManager.Request(Uri.parse(url)).setDestinationUri(Uri.parse("file:///sdcard/Download/$name"))
        )
        val shadowRequest = shadowOf(shadowOf(manager).getRequest(id))
        shadowRequest.status = status
        val download = ActiveDownload(
            id, DownloadSource.DownloadManager, url, name, MutableStateFlow(0f),
            MutableStateFlow(DownloadState.Downloading), DownloadRequest(url, name), MutableStateFlow(0L), 0L
        )
        ActiveDownloads.addActiveDownload(download)
        return download
    }

    private fun complete(id: Long) {
        DownloadsBroadcastReceiver().onReceive(
            context,
            Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
        )
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun failedDownloadStaysListedAsFailed() {
        val download = enqueue("broken.zip", DownloadManager.STATUS_FAILED)
        complete(download.id)
        assertEquals(DownloadState.Failed, ActiveDownloads.activeDownloads.value.single { it.id == download.id }.status.value)
    }
}
