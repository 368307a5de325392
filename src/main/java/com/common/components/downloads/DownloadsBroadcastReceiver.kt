/*
 * Reacts to DownloadManager completion broadcasts by reading the row for the broadcast id and
 * mirroring the result into ActiveDownloads. On success it records the file name taken from the
 * local URI, asks the media scanner to index the file on the main thread, and removes the active
 * entry. A failed row is marked Failed and a running row is marked Downloading; other statuses are
 * only logged. DownloaderService registers an instance of this receiver each time it enqueues
 * through DownloadManager.
 */
package com.common.components.downloads

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import androidx.core.content.ContextCompat
import app.core.Logger2
import app.download3.ActiveDownloads
import app.download3.DownloadState
import java.util.concurrent.Executor

class DownloadsBroadcastReceiver : BroadcastReceiver() {

    /**
     * A null context ends handling, and any action other than ACTION_DOWNLOAD_COMPLETE is ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        Logger2.k("DownloadsBroadcastReceiver", "onReceive: action: $action", null)
        if (context == null) {
            Logger2.e("DownloadsBroadcastReceiver", "onReceive: context is null", null)
            return
        }

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        if (action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            Logger2.d("DownloadsBroadcastReceiver", "onReceive: Download complete", null)
            // intent cannot be null here because its action matched; -1 is the default returned
            // when the extra is missing.
            val downloadId = intent!!.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (downloadId == -1L) {
                Logger2.e("DownloadsBroadcastReceiver", "onReceive: downloadId is -1", null)
                return
            }

            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            val cursor = downloadManager.query(query)
            try {

            // When no row exists for the id, nothing is updated; the finally block still closes
            // the cursor.
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        Logger2.d("DownloadsBroadcastReceiver", "onReceive: Download successful", null)

                        // Get the local URI of the downloaded file
                        val uriString =
                            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        Logger2.d("DownloadsBroadcastReceiver", "onReceive: local uri: $uriString", null)

                        // Convert the local URI to a URI object
                        val uri = Uri.parse(uriString!!)

                        // The file name is the last segment of the local URI, for example "a.pdf"
                        // for a URI that ends in /Download/a.pdf.
                        if (uri.lastPathSegment != null) {
                            val fileName = uri.lastPathSegment!!
                            ActiveDownloads.addDownloadedFile(fileName)

                            val executor: Executor =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    ContextCompat.getMainExecutor(context)
                                } else {
                                    val handler = Handler(context.mainLooper)
                                    Executor { runnable -> handler.post(runnable) }
                                }

                            // The scan request is posted to the main thread through the same
                            // executor choice that DownloaderService uses.
                            executor.execute {
                                // Let MediaStore pick up the downloaded file
                                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                            }
                        }
                        // The entry is removed even when the URI has no last segment and no file
                        // name was recorded.
                        ActiveDownloads.removeActiveDownload(downloadId)

                        Logger2.d("DownloadsBroadcastReceiver", "downloaded file: uri: $uri", null)
                    }

                    DownloadManager.STATUS_FAILED -> {
                        Logger2.k("DownloadsBroadcastReceiver", "onReceive: Download failed", null)
                        // Unlike success, a failure keeps the entry in ActiveDownloads and only
                        // changes its status.
                        ActiveDownloads.updateStatus(downloadId, DownloadState.Failed)
                    }

                    DownloadManager.STATUS_RUNNING -> {
                        ActiveDownloads.updateStatus(downloadId, DownloadState.Downloading)
                    }

                    else -> {
                        Logger2.k("DownloadsBroadcastReceiver", "onReceive: Download status: $status", null)
                    }
                }
            }
            } finally {
                cursor.close()
            }
        }
    }
}
