/*
 * Reacts to events collected for a DownloadsLoader: with flag 0 any value reloads the file list;
 * with any other flag the value is a File whose name is dropped from
 * ActiveDownloads.downloadedFilenames before the reload.
 */
package app.downloads

import app.core.Logger2
import app.download3.ActiveDownloads
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class DownloadEventCollector(outerThis: DownloadsLoader, flag: Int) : FlowCollector<Any> {

    private val outerThis = outerThis
    private val flag = flag

    override suspend fun emit(value: Any) {
        if (flag == 0) {
            Logger2.debug("DownloadsLoader", "onFileDownloaded", null)
            outerThis.reloadFiles()
        } else {
            // A value that is not a File throws ClassCastException out of emit.
            val file = value as File
            ActiveDownloads.downloadedFilenames.remove(file.name)
            Logger2.debug("DownloadsLoader", "onFileUploaded", null)
            outerThis.reloadFiles()
        }
    }
}
