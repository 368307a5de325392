package com.mivodex.zeus

import android.app.Application
import android.app.DownloadManager
import android.app.Service
import android.content.Intent
import android.os.Environment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/**
 * The system's part that Robolectric leaves to the host: it runs the services the app starts and
 * plays the download manager. The start command and the tests that go through the program call it.
 */
object Host {
    private val services = HashMap<String, Service>()
    private var servicesOf: Application? = null

    /**
     * Each service the app started is created once and gets its start intent, as the system does. A
     * binding counts as a start here (Robolectric records it so): it reaches the service the host
     * created for it ([bound]), not a second one.
     */
    fun runStartedServices(app: Application) {
        if (servicesOf !== app) services.clear().also { servicesOf = app }
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            // Only the services the app's manifest declares.
            val name = app.packageManager.resolveService(intent, 0)?.serviceInfo?.name ?: continue
            @Suppress("UNCHECKED_CAST")
            val service = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().get()
            }
            service.onStartCommand(intent, 0, services.size)
        }
    }

    /** The service the host created for a binding (the remote-control server). */
    fun bound(app: Application, service: Service) {
        runStartedServices(app)
        services[service.javaClass.name] = service
    }

    /**
     * The download manager: each request still queued is fetched with its headers into its
     * destination, marked successful (failed on an HTTP error), and its completion is broadcast.
     */
    fun runDownloads(app: Application) {
        val manager = app.getSystemService(DownloadManager::class.java)!!
        val ids = manager.query(DownloadManager.Query()).use { rows ->
            generateSequence { if (rows.moveToNext()) rows.getLong(rows.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) else null }.toList()
        }
        for (id in ids) {
            val queued = shadowOf(shadowOf(manager).getRequest(id))
            if (queued.status == DownloadManager.STATUS_SUCCESSFUL || queued.status == DownloadManager.STATUS_FAILED) continue
            val connection = URL(queued.uri.toString()).openConnection() as HttpURLConnection
            queued.requestHeaders.forEach { connection.addRequestProperty(it.first, it.second) }
            queued.status = if (connection.responseCode == 200) {
                val bytes = connection.inputStream.use { it.readBytes() }
                File(queued.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(bytes)
                queued.totalSize = bytes.size.toLong()
                queued.bytesSoFar = bytes.size.toLong()
                DownloadManager.STATUS_SUCCESSFUL
            } else {
                DownloadManager.STATUS_FAILED
            }
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        }
    }

    /**
     * Android's storage: the public folders (Download ...) lie in the external storage directory,
     * which Robolectric puts elsewhere (FileProvider's external-path reads it), and the data
     * partition has a size and free space (Robolectric's has none).
     */
    fun layOutStorage() {
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath()
        )
        // The data partition's size and free space: this machine's, where the app's files are.
        val data = Environment.getDataDirectory()
        val disk = File(System.getProperty("java.io.tmpdir")!!)
        val blocks = { bytes: Long -> (bytes / ShadowStatFs.BLOCK_SIZE).coerceAtMost(Int.MAX_VALUE.toLong()).toInt() }
        ShadowStatFs.registerStats(data, blocks(disk.totalSpace), blocks(disk.freeSpace), blocks(disk.usableSpace))
    }
}
