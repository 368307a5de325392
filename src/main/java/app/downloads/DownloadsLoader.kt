package app.downloads

import android.app.DownloadManager
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import app.core.Logger2
import app.download3.ActiveDownloads
import app.measurement.SuspendTask
import app.upload.UploadEvents
import com.mivodex.zeus.App
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadsLoader(app: App) {

    val app = app
    var busy: Boolean = false
    val downloadFlow: MutableStateFlow<List<Any?>>
    val scope: CoroutineScope

    /**
     * Both collectors run on the IO scope, and each event triggers reloadFiles.
     */
    init {
        downloadFlow = MutableStateFlow(emptyList())
        scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            ActiveDownloads.downloadCompleted.collect(DownloadEventCollector(this@DownloadsLoader, 0))
        }
        scope.launch {
            UploadEvents.uploadedFiles.collect(DownloadEventCollector(this@DownloadsLoader, 1))
        }
    }

    /**
     * Plain deletion comes first, with DownloadManager as the fallback. DeleteResultBlock runs on
     * Main with 0 after success and 1 after any exception.
     */
    suspend fun deleteFile(context: Context, file: File) {
        try {
            val wasDeleted = file.delete()
            if (!wasDeleted) {
                Logger2.info("DownloadsLoader", "fallback -> deleteDownloadedFileWithDm", null)
                val externalSuccess = deleteWithDownloadManager(context, file)
                if (!externalSuccess) {
                    throw Exception("deleteFileWithDownloadManager: deletion error")
                }
            }
            reloadFiles()
            withContext(Dispatchers.Main, DeleteResultBlock(context, null, 0))
        } catch (e: Exception) {
            Logger2.error("DownloadsLoader", "error deleting", e)
            withContext(Dispatchers.Main, DeleteResultBlock(context, null, 1))
        }
    }

    /**
     * Tries DownloadManager.remove, then the MediaStore entry, then the file itself. Returns false
     * when no row matches the file.
     */
    suspend fun deleteWithDownloadManager(context: Context, file: File): Boolean {
        val manager = context.getSystemService(android.app.DownloadManager::class.java)!!
        val row = withContext(Dispatchers.IO, SuspendTask(manager, file, null, 4)) as DownloadRow?
            ?: return false

        Logger2.debug("DownloadsLoader", "deleteDownloadedFile row: $row", null)

        val removed = manager.remove(row.id)
        // remove returns how many downloads it removed, so 0 means nothing matched.
        if (removed > 0) return true

        val downloadId = row.mediaStoreUri
        if (downloadId != null) {
            try {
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

        // Reached only when remove removed nothing and there is no MediaStore Uri.
        return file.delete()
    }

    fun reloadFiles() {
        Logger2.info("DownloadsLoader", "reloadFiles", null)
        // Returns at once. The reload runs on the IO dispatcher.
        scope.launch(Dispatchers.IO, block = ReloadFilesBlock(this, null, 0))
    }
}
