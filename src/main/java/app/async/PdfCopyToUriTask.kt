package app.async

import android.net.Uri
import com.rajat.pdfviewer.PdfViewerActivity
import java.io.File
import java.io.FileInputStream

/**
 * Copies a file to an output Uri; yields the byte count.
 * (Body of the merged app.async.SuspendTask, kind else, moved into its own class.)
 */
class PdfCopyToUriTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? = run()

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        val activity = arg1 as PdfViewerActivity
        val outputUri = arg2 as Uri
        val sourcePath = arg3 as String
        // A null output stream from the resolver yields null. use closes the output stream
        // after copying.
        val output = activity.contentResolver.openOutputStream(outputUri) ?: return null
        return output.use {
            FileInputStream(File(sourcePath)).use { input -> input.copyTo(it) }
        }
    }
}
