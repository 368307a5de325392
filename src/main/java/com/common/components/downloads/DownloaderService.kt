/*
 * Started service that takes one download request from intent extras and runs it either through
 * its own OkHttp copy loop or through the system DownloadManager. onStartCommand checks the extras
 * and picks a path: OkHttp when the file name ends in .apk, .xapk or .apks, or when a proxy is
 * current, as long as the Downloads directory is writable. Otherwise it enqueues with
 * DownloadManager, polls that row in trackDownloadProgress and registers a
 * DownloadsBroadcastReceiver for the completion broadcast. Both paths put an ActiveDownload into
 * ActiveDownloads and keep its progress, byte count and status flows updated. All background work
 * runs in one scope, which onDestroy cancels.
 */
package com.common.components.downloads

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.core.Logger2
import app.country.TunnelServerProvider
import app.download3.ActiveDownload
import app.download3.ActiveDownloads
import app.download3.DownloadRequest
import app.download3.DownloadSource
import app.download3.DownloadState
import app.network.ProxyAuthenticator
import app.util.FileNameUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.Proxy
import java.util.concurrent.Executor

class DownloaderService : Service() {

    /**
     * SupervisorJob keeps one failing download from cancelling the others. The children of this
     * job are also what onStartCommand counts before it stops the service.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        private val DOWNLOAD_DIR: File =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * Registers an entry keyed by the current time in milliseconds, builds a client that routes
     * through the given proxy, copies the request headers, and launches the transfer on scope. It
     * returns at once, and the returned work is reachable through activeDownload.job.
     */
    fun downloadWithOkHttp(
        downloadRequest: DownloadRequest,
        destinationFile: File,
        proxy: Proxy?
    ) {
        val url = downloadRequest.url
        Logger2.d("DownloaderService", "download with okhttp: $url", null)
        val source = DownloadSource.OkHttp
        // The entry starts as Downloading at progress 0 with the caller's length; the coroutine
        // may later replace that length with the response's Content-Length.
        val activeDownload = ActiveDownload(
            id = System.currentTimeMillis(),
            source = source,
            url = url,
            fileName = destinationFile.name,
            progress = MutableStateFlow(0f),
            status = MutableStateFlow(DownloadState.Downloading),
            request = downloadRequest,
            bytesDownloaded = MutableStateFlow(0L),
            totalBytes = downloadRequest.contentLength
        )

        ActiveDownloads.addActiveDownload(download = activeDownload)

        val builder = OkHttpClient.Builder()

        builder.proxy(proxy)
        builder.proxyAuthenticator(ProxyAuthenticator(8))
        val okHttpClient = builder.build()

        val requestBuilder = Request.Builder()
        requestBuilder.url(url)

        for ((key, value) in downloadRequest.headers) {
            requestBuilder.addHeader(key, value)
        }

        val request = requestBuilder.build()

        val call = okHttpClient.newCall(request)
        // Storing the Job lets whoever holds the entry cancel it; the copy loop notices this
        // through isActive and then deletes the partial file.
        activeDownload.job = scope.launch(context = Dispatchers.IO) {
            // Downloads the response body of the call into the file, publishing progress.
            val download = activeDownload
            val file = destinationFile
            val progress = download.progress
            val id = download.id
            val status = download.status
            try {
                // execute blocks this IO thread and is not interrupted by coroutine cancellation;
                // a cancel is only seen at the next isActive check in the copy loop.
                val response = call.execute()
                // Throwing here sends both failure cases through the catch block, which cancels
                // the call, deletes the file and reports the error.
                if (!response.isSuccessful) {
                    status.value = DownloadState.Failed
                    throw IllegalStateException("HTTP " + response.code)
                }
                val body = response.body
                if (body == null) {
                    status.value = DownloadState.Failed
                    throw IllegalStateException("Empty body")
                }
                // A positive contentLength takes precedence, then Content-Length. An unknown
                // length (-1) becomes 0, which leaves progress unchanged during the copy.
                var totalBytes = downloadRequest.contentLength
                if (totalBytes <= 0L) {
                    totalBytes = body.contentLength()
                    if (totalBytes < 0L) {
                        totalBytes = 0L
                    }
                }
                // The resolved total is written back so observers see it. Example: a request
                // length of 0 with a Content-Length of 5000 gives totalBytes 5000.
                download.totalBytes = totalBytes
                // FileOutputStream fails when the parent directory is missing; the safe call skips
                // this for a path with no parent.
                file.parentFile?.mkdirs()
                BufferedInputStream(body.byteStream()).use { input ->
                    BufferedOutputStream(FileOutputStream(file)).use { output ->
                        val buffer = ByteArray(8192)
                        var written = 0L
                        // Reads in 8 KiB chunks and checks cancellation before each chunk, so a
                        // cancel takes effect after at most one more write.
                        while (isActive) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            written += read.toLong()
                            download.bytesDownloaded.value = written
                            if (totalBytes > 0L) {
                                // Example: 4096 bytes written of 16384 gives 0.25; coerceIn caps
                                // the value at 1 when the body is longer than the declared length.
                                progress.value = (written.toDouble() / totalBytes).toFloat().coerceIn(0.0f, 1.0f)
                            }
                        }
                        output.flush()
                    }
                }
                // isActive is false only when the loop ended through cancellation. On success,
                // progress is forced to 1 even when the total was unknown and progress stayed at
                // 0.
                if (isActive) {
                    progress.value = 1.0f
                    status.value = DownloadState.Completed
                    // The entry is removed before the file name is recorded, so the finally block
                    // leaves it alone because the status is Completed.
                    ActiveDownloads.removeActiveDownload(id)
                    ActiveDownloads.addDownloadedFile(download.fileName)
                    Logger2.d("DownloaderService", "downloaded: " + file.absolutePath, null)
                } else {
                    // Cancelled: drop the partial file and mark the entry Canceled.
                    runCatching { file.delete() }
                    status.value = DownloadState.Canceled
                }
            } catch (e: Throwable) {
                // The catch takes Throwable, so file errors such as a failed FileOutputStream open
                // land here too, along with HTTP and empty-body failures.
                call.cancel()
                Logger2.e("DownloaderService", "downloadWithOkHttp failed", e)
                status.value = DownloadState.Failed
                runCatching { file.delete() }
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                // Completed downloads were already removed above. Failed and cancelled ones
                // keep their entry with their current status.
                if (status.value != DownloadState.Completed) {
                    ActiveDownloads.updateStatus(id, status.value)
                }
            }
        }
    }

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Cancelling the scope ends OkHttp copies at their next isActive check, leaving them Canceled
     * with the file deleted, and ends the polling loops at their next delay.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        Logger2.d("DownloaderService", "onDestroy", null)
    }

    /**
     * Every path returns START_NOT_STICKY, so the system does not restart the service with a null
     * intent after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger2.d("DownloaderService", "onStartCommand: ", null)

        // Missing extras become an empty string or 0. A headers extra of any type other than a Map
        // falls back to an empty map through the as? cast.
        val url = intent?.getStringExtra("url") ?: ""

        @Suppress("UNCHECKED_CAST")
        val headers: Map<String, String> =
            intent?.getSerializableExtra("headers") as? Map<String, String> ?: emptyMap()
        val fileName = intent?.getStringExtra("filename") ?: ""
        val mimeType = intent?.getStringExtra("mimeType") ?: ""
        val contentLength = intent?.getLongExtra("contentLength", 0L) ?: 0L

        // Without a URL or a file name, no download is started and no entry is created.
        if (url.isEmpty() || fileName.isEmpty()) {
            Logger2.k("DownloaderService", "onStartCommand: url or filename is empty", null)
            return START_NOT_STICKY
        }

        val request =
            DownloadRequest(url = url, fileName = fileName, headers = headers, mimeType = mimeType, contentLength = contentLength)

        try {
            Logger2.d("DownloaderService", "startDownload: $request", null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not add a second channel, so
                // this can run on every start.
                val channel = NotificationChannel("download_channel", "Download Progress", NotificationManager.IMPORTANCE_LOW)

                getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
            }

            val downloadManager =
                getSystemService(DOWNLOAD_SERVICE) as android.app.DownloadManager

            // DownloadManager requests have no proxy setting, so any current proxy makes the
            // OkHttp path preferred.
            val currentProxy: Proxy? = TunnelServerProvider.getInstance().getCurrentProxy()

            // The comparison is case-sensitive, so "app.APK" does not force OkHttp.
            val mustUseOkHttp =
                fileName.endsWith(".apk") || fileName.endsWith(".xapk") || fileName.endsWith(".apks")
            val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)!!

            // The entry and the file use the resolved name, which may differ from the requested
            // fileName that buildRequest uses as the notification title.
            val destinationFile = File(downloadDir, FileNameUtils.resolveFileName(downloadDir, fileName))

            Logger2.d("DownloaderService", "can write: ${downloadDir.canWrite()}", null)

            val useOkHttpFinal = mustUseOkHttp || currentProxy != null

            // When the directory is not writable, even an .apk or a proxied download falls back to
            // DownloadManager, which then runs without the proxy.
            if (useOkHttpFinal && downloadDir.canWrite()) {
                downloadWithOkHttp(downloadRequest = request, destinationFile = destinationFile, proxy = currentProxy)
                return START_NOT_STICKY
            }

            val downloadRequest =
                buildRequest(request, destinationFile)

            // The queue id becomes the entry id, so the polling query and the receiver's
            // EXTRA_DOWNLOAD_ID both refer to the same ActiveDownload.
            val queueId = downloadManager.enqueue(downloadRequest)

            // The entry is added inside this coroutine, so it may appear only after onStartCommand
            // has returned; polling then runs until the download ends or the scope is cancelled.
            scope.launch(context = Dispatchers.IO) {
                val activeDownload = ActiveDownload(
                    id = queueId,
                    source = DownloadSource.DownloadManager,
                    url = request.url,
                    fileName = destinationFile.name,
                    progress = MutableStateFlow(0f),
                    status = MutableStateFlow(DownloadState.Pending),
                    request = request,
                    bytesDownloaded = MutableStateFlow(0L),
                    totalBytes = request.contentLength
                )
                ActiveDownloads.addActiveDownload(download = activeDownload)
                trackDownloadProgress(
                    downloadManager = downloadManager,
                    activeDownload = activeDownload
                )
            }

            val intentFilter = IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)

            // A new receiver is registered on each DownloadManager start, and each one gets every
            // ACTION_DOWNLOAD_COMPLETE broadcast, not only the one for this queue id.
            val receiver = DownloadsBroadcastReceiver()

            // The flagged overload exists from API 33. The completion broadcast comes from the
            // system download provider in another process, so the receiver is registered as
            // exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, intentFilter, RECEIVER_EXPORTED)
            } else {
                registerReceiver(receiver, intentFilter)
            }
        } catch (e: Exception) {
            Logger2.e("DownloaderService", "startDownload: ", e)
            // Every failure while starting is reported to Crashlytics before the service stops
            // itself, unless a download of an earlier start still runs in its scope.
            FirebaseCrashlytics.getInstance().recordException(e)

            // Both branches run the stop check on the main thread; before API 28 a Handler on the
            // main looper does the posting.
            val executor: Executor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ContextCompat.getMainExecutor(this)
            } else {
                val handler = Handler(mainLooper)
                Executor { runnable -> handler.post(runnable) }
            }

            executor.execute { if (scope.coroutineContext.job.children.none()) stopSelf() } // stop service on main thread if download fails and no other runs
        }
        return START_NOT_STICKY
    }

    fun buildRequest(
        downloadRequest: DownloadRequest,
        destinationFile: File
    ): DownloadManager.Request {
        val request = DownloadManager.Request(Uri.parse(downloadRequest.url)).apply {
            // DEFAULT_FLAGS is passed as the notification visibility value.
            setNotificationVisibility(DEFAULT_FLAGS)
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
            setTitle(downloadRequest.fileName)
            setDescription("Downloading…")
            setMimeType(downloadRequest.mimeType)
        }

        downloadRequest.headers.forEach { (key, value) ->
            request.addRequestHeader(key, value)
        }

        request.setDestinationUri(Uri.fromFile(destinationFile))

        return request
    }

    /**
     * Polls the DownloadManager row for the entry's id every 500 ms and copies bytes, total and
     * status into the entry's flows. Polling stops on Completed or Failed, or when the row is
     * gone, which is treated as Canceled. Any exception, including the CancellationException
     * thrown from delay when the scope is cancelled, is logged and ends polling.
     */
    suspend fun trackDownloadProgress(
        downloadManager: android.app.DownloadManager,
        activeDownload: ActiveDownload
    ) {
        var isDownloading = true
        try {
            while (isDownloading) {
                downloadManager.query(
                    DownloadManager.Query().setFilterById(activeDownload.id)
                ).use { cursor ->
                    if (cursor != null && cursor.moveToFirst()) {
                        val bytesDownloadedIndex =
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                        val bytesDownloaded = cursor.getLong(bytesDownloadedIndex)

                        val bytesTotalIndex =
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                        val totalBytes = cursor.getLong(bytesTotalIndex)

                        val statusIndex =
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                        val statusValue = cursor.getInt(statusIndex)

                        // Any status code not listed here is treated as Downloading.
                        val status = when (statusValue) {
                            DownloadManager.STATUS_PENDING -> DownloadState.Pending
                            DownloadManager.STATUS_RUNNING -> DownloadState.Downloading
                            DownloadManager.STATUS_PAUSED -> DownloadState.Paused
                            DownloadManager.STATUS_SUCCESSFUL -> DownloadState.Completed
                            DownloadManager.STATUS_FAILED -> DownloadState.Failed
                            else -> DownloadState.Downloading
                        }

                        Logger2.d(
                            "DownloaderService",
                            "trackDownloadProgress: bytesDownloaded: $bytesDownloaded, totalBytes: $totalBytes, status: $status",
                            null
                        )
                        // Example: 300 of 1200 bytes gives 0.25. An unknown total (-1) or a
                        // finished download where both values are equal leaves progress at its
                        // last value.
                        if (totalBytes > bytesDownloaded) {
                            activeDownload.progress.value =
                                bytesDownloaded.toFloat() / totalBytes
                        }
                        activeDownload.bytesDownloaded.value = bytesDownloaded
                        activeDownload.status.value = status

                        // Pending and Paused keep the loop running; only these two states end it.
                        if (status in listOf(
                                DownloadState.Completed,
                                DownloadState.Failed
                            )
                        ) {
                            Logger2.k("DownloaderService", "status: $status -> isDownloading FALSE", null)
                            isDownloading = false
                        }

                        // The receiver also removes the entry and records the file name on
                        // completion, and neither side waits for the other, so either may act
                        // first.
                        if (status == DownloadState.Completed) {
                            try {
                                val uriIndex =
                                    cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)
                                val uriString = cursor.getString(uriIndex)
                                Logger2.k(
                                    "DownloaderService",
                                    "downloaded: $uriString",
                                    null
                                )
                                ActiveDownloads.removeActiveDownload(activeDownload.id)
                                ActiveDownloads.addDownloadedFile(activeDownload.fileName)
                            } catch (e: Exception) {
                                Logger2.e("DownloaderService", "error getting lastPathSegment: ", e)
                            }
                        }
                    } else {
                        // A null cursor or an empty result means no row exists for this id.
                        activeDownload.status.value = DownloadState.Canceled
                        isDownloading = false
                    }
                }
                // This delay also runs once after the loop has decided to stop, and it is where
                // cancellation of the scope is noticed.
                delay(500)
            }
        } catch (e: Exception) {
            Logger2.e("DownloaderService", "trackDownloadProgress: ", e)
        }
    }
}
