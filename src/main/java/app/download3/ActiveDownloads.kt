/*
 * Keeps process-wide download state: a state flow holding the list of active downloads, a set of
 * finished file names, and a shared flow that signals each completion. Callers add an entry when a
 * download starts, change its status through its own flow, remove it by id, and report finished
 * names, which emits on downloadCompleted from downloadScope.
 */
package app.download3

import android.content.Context
import android.os.Environment

import app.core.Logger2

import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object ActiveDownloads {

    val activeDownloads = MutableStateFlow<List<ActiveDownload>>(emptyList())

    val downloadedFilenames = LinkedHashSet<String>()

    val downloadCompleted = MutableSharedFlow<Unit>()

    val downloadScope = CoroutineScope(ks.n_2.a)

    fun addActiveDownload(download: ActiveDownload) {
        Logger2.d("ActiveDownloads", "add ${download.id}", null)
        // update retries its lambda until the swap succeeds, and each change builds a new list so
        // collectors see a new value; adding an existing id leaves both entries.
        activeDownloads.update { it + download }
    }

    fun listDownloadedFiles(app: Context): List<File> {
        val files = ArrayList<File>()
        val externalStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        for (dir in listOf(externalStorageDirectory, File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ""))) {
            val dirFiles = dir.listFiles()
            if (dirFiles != null) {
                files.addAll(dirFiles)
            }
        }
        // Sorts newest first, then keeps only regular files, e.g. times 300, 100, 200 come out as
        // 300, 200, 100; a directory that listFiles reports as null adds nothing.
        return files.sortedByDescending { it.lastModified() }.filter { it.isFile }
    }

    fun removeActiveDownload(downloadId: Long) {
        Logger2.d("ActiveDownloads", "remove $downloadId", null)
        // Removes every entry with that id; an unknown id leaves the list unchanged.
        activeDownloads.update { list ->
            list.filterNot { r -> r.id == downloadId }
        }
    }

    fun updateStatus(downloadId: Long, status: DownloadState) {
        // An unknown id returns silently; the list flow does not emit here, only the entry's own
        // status flow does.
        val download = activeDownloads.value.find { it.id == downloadId } ?: return
        download.status.value = status
    }

    fun addDownloadedFile(filename: String) {
        Logger2.d("ActiveDownloads", "addDownloadedFilename: $filename", null)
        downloadedFilenames.add(filename)
        // With no replay or buffer, emit suspends while subscribers receive the value, so it runs
        // in downloadScope instead of blocking the caller.
        downloadScope.launch { downloadCompleted.emit(Unit) }
    }
}
