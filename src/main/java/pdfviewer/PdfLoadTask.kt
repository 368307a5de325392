/*
 * Runs one of three jobs chosen by taskType, and each job needs data of the matching type or the
 * cast throws. Type 0 looks up the AudioManager, stores it in WebViewHelper.audioManager and opens
 * the Latch that getAudioManager blocks on. Type 1 turns a Throwable into an error message and
 * shows an AlertDialog, adding a retry button for network-style failures. Any other value stores a
 * String on the activity and calls into it.
 */
package pdfviewer

import android.app.AlertDialog
import android.content.Context
import android.media.AudioManager
import com.google.android.gms.internal.measurement.x4_2
import com.rajat.pdfviewer.PdfViewerActivity
import concurrent.Latch
import java.io.FileNotFoundException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import listeners.TaggedClickListener

/**
 * Runnable that either caches the system [AudioManager] or reports a PDF load result
 * to a [PdfViewerActivity], depending on [taskType].
 */
class PdfLoadTask(
    val context: Context,
    val data: Any,
    val taskType: Int
) : Runnable {
    companion object {
        private const val TYPE_AUDIO = 0
        private const val TYPE_LOAD_ERROR = 1
    }

    override fun run() {
        when (taskType) {
            TYPE_AUDIO -> {
                val latch = data as Latch
                // The field is written before the latch opens, so the waiting thread reads a
                // non-null value.
                WebViewHelper.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                latch.open()
            }
            TYPE_LOAD_ERROR -> {
                val activity = context as PdfViewerActivity
                val th = data as Throwable
                PdfViewerActivity.u(activity, false)
                val strings = x4_2.k(activity)
                // The first matching branch wins, and exception types are checked before message
                // text. A message "Failed to download after 3 attempts" lands in the
                // multiple-attempts text.
                val message = when {
                    th is UnknownHostException -> strings.networkErrorMessage
                    th is SocketTimeoutException -> "Network timeout! Please check your connection."
                    th is FileNotFoundException -> "File not found on the server."
                    th.message?.contains("Invalid content type received") == true -> "The server returned a non-PDF file. Please check the URL."
                    th.message?.contains("Downloaded file is not a valid PDF") == true -> "The file appears to be corrupted or is not a valid PDF."
                    th.message?.contains("Incomplete download") == true -> "The download was incomplete. Please check your internet connection and try again."
                    th.message?.contains("Failed to download after") == true -> "Failed to download the PDF after multiple attempts. Please check your internet connection."
                    else -> "An unexpected error occurred: ${th.localizedMessage}"
                }
                // FileNotFoundException and non-PDF content get no retry button, while unknown
                // hosts, timeouts and both download-failure messages do.
                val showRetry = th is UnknownHostException || th is SocketTimeoutException || th.message?.contains("Failed to download") == true || th.message?.contains("Incomplete download") == true

                val dialogStrings = x4_2.k(activity)
                val builder = AlertDialog.Builder(activity)
                    .setTitle(dialogStrings.errorTitle)
                    .setMessage(message)
                if (showRetry) {
                    builder.setPositiveButton(activity.pdf_viewer_retry, TaggedClickListener(activity, 2))
                }
                // Cancel has no listener, so pressing it only closes the dialog.
                builder.setNegativeButton(activity.pdf_viewer_cancel, null).show()
            }
            else -> {
                // Reached for every taskType other than 0 and 1.
                val activity = context as PdfViewerActivity
                val value = data as String
                PdfViewerActivity.u(activity, false)
                activity.z0 = value
                if (activity.v0 == null) {
                    activity.A0 = true
                } else {
                    activity.z(true)
                }
            }
        }
    }
}
