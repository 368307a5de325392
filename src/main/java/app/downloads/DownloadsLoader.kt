/*
 * Keeps an observable list of downloaded files and deletes single downloads. Creation starts two
 * collectors on an IO scope, for ActiveDownloads.downloadCompleted and RequestQueue.events, and
 * each event calls reloadFiles through DownloadEventCollector. reloadFiles lists the files on IO
 * and publishes them in downloadFlow. Deletion tries File.delete, then DownloadManager and
 * MediaStore, toasts the outcome on Main and reloads.
 */
package app.downloads

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import app.core.Logger2
import app.download3.ActiveDownloads
import app.request.RequestQueue
import com.mivodex.zeus.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadsLoader(app: Context) {

    val app = app
    /**
     * True only while a reloadFiles job is listing files.
     */
    var busy: Boolean = false
    /**
     * Starts empty and stays so until the first reloadFiles run finishes.
     */
    val downloadFlow: MutableStateFlow<List<File>>
    val scope: CoroutineScope

    init {
        downloadFlow = MutableStateFlow(emptyList())
        scope = CoroutineScope(Dispatchers.IO)
        // Flag 0 reloads on every completed download; flag 1 below also removes the uploaded
        // file's name first.
        scope.launch {
            ActiveDownloads.downloadCompleted.collect(DownloadEventCollector(this@DownloadsLoader, 0))
        }
        scope.launch {
            RequestQueue.events.collect(DownloadEventCollector(this@DownloadsLoader, 1))
        }
    }

    /**
     * Plain deletion comes first, with DownloadManager as the fallback. A toast on Main tells
     * whether the file was deleted.
     */
    suspend fun deleteFile(context: Context, file: File) {
        try {
            val wasDeleted = file.delete()
            if (!wasDeleted) {
                Logger2.info("DownloadsLoader", "fallback -> deleteDownloadedFileWithDm", null)
                // A false result becomes an exception so the catch shows the error toast instead
                // of the success one.
                val externalSuccess = deleteWithDownloadManager(context, file)
                if (!externalSuccess) {
                    throw Exception("deleteFileWithDownloadManager: deletion error")
                }
            }
            // reloadFiles returns at once, so the success toast can appear before downloadFlow
            // changes.
            reloadFiles()
            withContext(Dispatchers.Main) { Toast.makeText(context, "File deleted", Toast.LENGTH_SHORT).show() }
        } catch (e: Exception) {
            Logger2.error("DownloadsLoader", "error deleting", e)
            withContext(Dispatchers.Main) { Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show() }
        }
    }

    suspend fun deleteWithDownloadManager(context: Context, file: File): Boolean {
        val manager = context.getSystemService(android.app.DownloadManager::class.java)!!
        // The lookup label makes the inner returns yield null for the whole block, which the elvis
        // below turns into false; cursor.use closes the cursor on every exit.
        val row = withContext(Dispatchers.IO) lookup@{
            var mediaUri: Uri? = null
            val query = DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
            val cursor = manager.query(query) ?: return@lookup null
            cursor.use {
                // These two columns must exist or an IllegalArgumentException reaches deleteFile's
                // catch; the mediaprovider column is optional and gives -1 when absent.
                val columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id")
                val columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("local_uri")
                val columnIndex = cursor.getColumnIndex("mediaprovider_uri")
                val canonicalPath = file.canonicalPath
                var uri: Uri?
                var path: String?
                // Find the successful download whose local file is the given file
                do {
                    // Running out of rows gives null.
                    if (!cursor.moveToNext()) return@lookup null
                    val string = cursor.getString(columnIndexOrThrow2)
                    uri = if (string != null) Uri.parse(string) else null
                    path = uri?.path
                } while (path == null || File(path).canonicalPath != canonicalPath)
                val long = cursor.getLong(columnIndexOrThrow)
                if (columnIndex != -1) {
                    val string2 = cursor.getString(columnIndex)
                    if (string2 != null) {
                        mediaUri = Uri.parse(string2)
                    }
                }
                DownloadRow(long, uri, mediaUri)
            }
        } ?: return false

        Logger2.debug("DownloadsLoader", "deleteDownloadedFile row: $row", null)

        // A positive count of removed downloads means success.
        val removed = manager.remove(row.id)
        if (removed > 0) return true

        val downloadId = row.mediaStoreUri
        if (downloadId != null) {
            try {
                // Succeeds only if the resolver reports at least one deleted row.
                val rows = context.contentResolver.delete(downloadId, null, null)
                return rows > 0
            } catch (e: SecurityException) {
                if (Build.VERSION.SDK_INT >= 30) {
                    val intentSender = MediaStore.createDeleteRequest(
                        context.contentResolver,
                        listOf(downloadId)
                    )!!
                }
                return false
            }
        }

        // Reached when the row has no MediaStore Uri; plain deletion decides the result.
        return file.delete()
    }

    fun reloadFiles() {
        Logger2.info("DownloadsLoader", "reloadFiles", null)
        // busy brackets only this job, and the new list replaces downloadFlow's value in one
        // assignment.
        scope.launch(Dispatchers.IO) {
            busy = true
            downloadFlow.value = ActiveDownloads.listDownloadedFiles(app)
            busy = false
        }
    }
}
